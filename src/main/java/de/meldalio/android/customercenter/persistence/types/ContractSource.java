/*
 * Distinguishes mobile from fixed-line contracts and attaches a drawable icon to each. A
 * ContractSource is found by case-insensitive ddsName, by its position through getById, or from a
 * ContractType's contractSourceId. Every lookup falls back to MOBILE when the input does not
 * match.
 */
package de.meldalio.android.customercenter.persistence.types;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public enum ContractSource {
  MOBILE("mobile", R.drawable.ic_icon_mobile),
  FIXED_LINE("fixed", R.drawable.ic_icon_fixed_line);

  private static final ContractSource[] values = ContractSource.values();

  private final String ddsName;
  /**
   * Drawable resource id shown for this source, returned by getIconRes.
   */
  private int iconRes;

  ContractSource(String ddsName, int iconRes) {
    this.ddsName = ddsName;
    this.iconRes = iconRes;
  }

  /**
   * Ids outside 0..1, such as 2 or -1, become 0 and return MOBILE; get passes contractSourceId
   * here.
   */
  public static ContractSource getById(int invoiceTypeId) {
    if (invoiceTypeId < 0 || invoiceTypeId >= values.length) invoiceTypeId = 0;
    return values[invoiceTypeId];
  }

  public static ContractSource getByName(String name) {
    for (ContractSource contractSource : values()) {
      if (contractSource.ddsName.equalsIgnoreCase(name)) {
        return contractSource;
      }
    }
    return MOBILE;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getDdsName() {
    return ddsName;
  }

  public static ContractSource get(ContractType contractType) {
    return getById(contractType.contractSourceId);
  }
}
