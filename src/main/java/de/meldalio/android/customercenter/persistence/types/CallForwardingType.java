/*
 * Resolves call-forwarding types from the backend, either by case-insensitive ddsName through
 * getByName or by the typeId of a RedirectionStatusResult.ForwardType through get; both paths fall
 * back to UNCONDITIONAL for values they do not recognise.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;

public enum CallForwardingType {
  UNCONDITIONAL("unconditional"),
  BUSY("busy"),
  NO_ANSWER("noanswer"),
  OFFLINE("offline"),
  PARALLEL_CALL("parallelcall");

  /**
   * Cached copy of values(); the array index equals typeId, so the declaration order is part of
   * the id mapping.
   */
  private static final CallForwardingType[] values = CallForwardingType.values();

  private final String ddsName;

  CallForwardingType(String ddsName) {
    this.ddsName = ddsName;
  }

  /**
   * A null name matches nothing, because equalsIgnoreCase(null) is false, and so yields
   * UNCONDITIONAL.
   */
  public static CallForwardingType getByName(String name) {
    for(CallForwardingType callForwardingType: values()) {
      if(callForwardingType.ddsName.equalsIgnoreCase(name)) {
        return callForwardingType;
      }
    }
    return UNCONDITIONAL;
  }

  public static CallForwardingType get(RedirectionStatusResult.ForwardType forwardType) {
    return getById(forwardType.typeId);
  }

  private static CallForwardingType getById(int typeId) {
    // With five constants, typeId 5 or -1 is replaced by 0 and returns UNCONDITIONAL.
    if(typeId < 0 || typeId >= values.length) typeId = 0;
    return values[typeId];
  }
}
