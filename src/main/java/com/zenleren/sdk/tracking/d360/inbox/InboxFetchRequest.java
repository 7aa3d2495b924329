package com.zenleren.sdk.tracking.d360.inbox;

import android.text.TextUtils;

import com.zenleren.sdk.D360InboxFetchRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Object representing actual fetch fact
 */
public class InboxFetchRequest extends D360InboxFetchRequest {
  /**
   * Stays 0 unless the three-argument constructor sets it.
   */
  private long mMaxCreatedAt = 0;

  public InboxFetchRequest(ReadFilter readFilter, DeleteFilter deleteFilter) {
    super(readFilter, deleteFilter);
  }

  public InboxFetchRequest(ReadFilter readFilter, DeleteFilter deleteFilter, long maxCreatedAt) {
    super(readFilter, deleteFilter);
    this.mMaxCreatedAt = maxCreatedAt;
  }

  public long getMaxCreatedAt() {
    return this.mMaxCreatedAt;
  }

  /**
   * Generates a union set of InboxFetch requests which should be fired to fetch data, and purge invalid items from DB.
   *
   * @param maxAgeTimestamp from which timestamp Inbox messages should be valid
   * @return List of fetch requests to be purged
   */
  public static List<D360InboxFetchRequest> purgeRequestsWithMaxAge(long maxAgeTimestamp) {
    // Unfortunately too much possible combinations
    List<D360InboxFetchRequest> list = new ArrayList<>();
    // Covers both read filters, DELETED or ANY, each with and without the age bound: 2 × 2 × 2 = 8
    // requests.
    list.add(new InboxFetchRequest(ReadFilter.READ, DeleteFilter.DELETED, maxAgeTimestamp));
    list.add(new InboxFetchRequest(ReadFilter.NOT_READ, DeleteFilter.DELETED, maxAgeTimestamp));
    list.add(new InboxFetchRequest(ReadFilter.READ, DeleteFilter.DELETED));
    list.add(new InboxFetchRequest(ReadFilter.NOT_READ, DeleteFilter.DELETED));
    list.add(new InboxFetchRequest(ReadFilter.READ, DeleteFilter.ANY, maxAgeTimestamp));
    list.add(new InboxFetchRequest(ReadFilter.NOT_READ, DeleteFilter.ANY, maxAgeTimestamp));
    list.add(new InboxFetchRequest(ReadFilter.READ, DeleteFilter.ANY));
    list.add(new InboxFetchRequest(ReadFilter.NOT_READ, DeleteFilter.ANY));
    return list;
  }

  @Override
  public String toString() {
    List<String> arguments = new ArrayList<>();
    arguments.add("ReadFilter=" + getReadFilter().toString());
    arguments.add("DeletedFilter=" + getDeleteFilter().toString());
    // Prints 0 when no age bound was given.
    arguments.add("MaxMessageAge=" + getMaxCreatedAt());
    return "InboxFetchRequest[" + TextUtils.join(",", arguments) + "]";
  }
}
