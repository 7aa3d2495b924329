/*
 * Groups int arrays with int index constants that share their name prefix, so a caller can name an
 * array slot instead of writing a bare number. Every non-empty array is in ascending order, and
 * some values appear in several arrays at different positions. The class has no methods or state;
 * all members are static final. The ints are compile-time constants, so classes that read them
 * keep copies and must be recompiled after any change here.
 */
package app.res;

/**
 * Attribute arrays and the indices of their entries.
 */
public final class StyleableResIds {
  
  /**
   * The sparse group names only the positions listed; 4–6, 8, 11, 16, 18–19, 21 and 23–24 have no
   * constant, so using one of those slots needs a new constant.
   */
  public static final int sparseIndex0 = 0;
  public static final int sparseIndex1 = 1;
  public static final int sparseIndex2 = 2;
  public static final int sparseIndex3 = 3;
  public static final int sparseIndex7 = 7;
  public static final int sparseIndex9 = 9;
  public static final int sparseIndex10 = 10;
  public static final int sparseIndex12 = 12;
  public static final int sparseIndex13 = 13;
  public static final int sparseIndex14 = 14;
  public static final int sparseIndex15 = 15;
  public static final int sparseIndex17 = 17;
  public static final int sparseIndex20 = 20;
  public static final int sparseIndex22 = 22;
  public static final int sparseIndex25 = 25;
  public static final int sparseIndex26 = 26;
  public static final int sparseIndex27 = 27;
  public static final int sparseIndex28 = 28;
  /**
   * Both are 0 because layoutGravityAttrs and minWidthAttrs each hold a single entry; equal values
   * in different groups are unrelated, since each counts only inside its own array.
   */
  public static final int layoutGravityIndex = 0;
  public static final int minWidthIndex = 0;
  /**
   * Positions 0 and 2–5 cover five of the six entries in sixCustomAttrs; position 1 has no
   * constant.
   */
  public static final int sixCustomIndex0 = 0;
  public static final int sixCustomIndex2 = 2;
  public static final int sixCustomIndex3 = 3;
  public static final int sixCustomIndex4 = 4;
  public static final int sixCustomIndex5 = 5;
  /**
   * The octet positions run from 0 to 7 with no gaps.
   */
  public static final int octetIndex0 = 0;
  public static final int octetIndex1 = 1;
  public static final int octetIndex2 = 2;
  public static final int octetIndex3 = 3;
  public static final int octetIndex4 = 4;
  public static final int octetIndex5 = 5;
  public static final int octetIndex6 = 6;
  public static final int octetIndex7 = 7;
  /**
   * The src constants start at 1; srcAttrs has four entries, so 1–3 select its last three values
   * and its first value, 16843033, has no name.
   */
  public static final int srcIndex1 = 1;
  public static final int srcIndex2 = 2;
  public static final int srcIndex3 = 3;
  /**
   * Positions 0–3 cover all four entries of thumbAttrs; for example, thumbIndex2 reads 2130970089.
   */
  public static final int thumbIndex0 = 0;
  public static final int thumbIndex1 = 1;
  public static final int thumbIndex2 = 2;
  public static final int thumbIndex3 = 3;
  /**
   * Indices 0–6 match the seven entries of textAppearanceAttrs one to one; textAppearanceIndex6
   * reads the last value, 16843667.
   */
  public static final int textAppearanceIndex0 = 0;
  public static final int textAppearanceIndex1 = 1;
  public static final int textAppearanceIndex2 = 2;
  public static final int textAppearanceIndex3 = 3;
  public static final int textAppearanceIndex4 = 4;
  public static final int textAppearanceIndex5 = 5;
  public static final int textAppearanceIndex6 = 6;
  /**
   * The long positions start at 1 and skip 16 and 17, ending at 19.
   */
  public static final int longIndex1 = 1;
  public static final int longIndex2 = 2;
  public static final int longIndex3 = 3;
  public static final int longIndex4 = 4;
  public static final int longIndex5 = 5;
  public static final int longIndex6 = 6;
  public static final int longIndex7 = 7;
  public static final int longIndex8 = 8;
  public static final int longIndex9 = 9;
  public static final int longIndex10 = 10;
  public static final int longIndex11 = 11;
  public static final int longIndex12 = 12;
  public static final int longIndex13 = 13;
  public static final int longIndex14 = 14;
  public static final int longIndex15 = 15;
  public static final int longIndex18 = 18;
  public static final int longIndex19 = 19;
  /**
   * The huge group names 0, 1, 86 and then the unbroken run 116–126.
   */
  public static final int hugeIndex0 = 0;
  public static final int hugeIndex1 = 1;
  public static final int hugeIndex86 = 86;
  public static final int hugeIndex116 = 116;
  public static final int hugeIndex117 = 117;
  public static final int hugeIndex118 = 118;
  public static final int hugeIndex119 = 119;
  public static final int hugeIndex120 = 120;
  public static final int hugeIndex121 = 121;
  public static final int hugeIndex122 = 122;
  public static final int hugeIndex123 = 123;
  public static final int hugeIndex124 = 124;
  public static final int hugeIndex125 = 125;
  public static final int hugeIndex126 = 126;
  /**
   * 0 is the only valid position in the single-entry singleCustomAttrs.
   */
  public static final int singleCustomIndex = 0;
  /**
   * The checkMark and button groups each name positions 0–3, matching the four entries of
   * checkMarkAttrs and of buttonAttrs.
   */
  public static final int checkMarkIndex0 = 0;
  public static final int checkMarkIndex1 = 1;
  public static final int checkMarkIndex2 = 2;
  public static final int checkMarkIndex3 = 3;
  public static final int buttonIndex0 = 0;
  public static final int buttonIndex1 = 1;
  public static final int buttonIndex2 = 2;
  public static final int buttonIndex3 = 3;
  /**
   * The nineSlot positions cover 0–8 with no gaps.
   */
  public static final int nineSlotIndex0 = 0;
  public static final int nineSlotIndex1 = 1;
  public static final int nineSlotIndex2 = 2;
  public static final int nineSlotIndex3 = 3;
  public static final int nineSlotIndex4 = 4;
  public static final int nineSlotIndex5 = 5;
  public static final int nineSlotIndex6 = 6;
  public static final int nineSlotIndex7 = 7;
  public static final int nineSlotIndex8 = 8;
  /**
   * Indices 0 and 1 cover both entries of dropDownOffsetAttrs, 16843436 and 16843437.
   */
  public static final int dropDownOffsetIndex0 = 0;
  public static final int dropDownOffsetIndex1 = 1;
  /**
   * Indices 0–5 match the six entries of menuGroupAttrs; for example, menuGroupIndex1 reads
   * 16842960.
   */
  public static final int menuGroupIndex0 = 0;
  public static final int menuGroupIndex1 = 1;
  public static final int menuGroupIndex2 = 2;
  public static final int menuGroupIndex3 = 3;
  public static final int menuGroupIndex4 = 4;
  public static final int menuGroupIndex5 = 5;
  /**
   * The broad positions run from 0 to 22 without gaps, twenty-three constants in all.
   */
  public static final int broadIndex0 = 0;
  public static final int broadIndex1 = 1;
  public static final int broadIndex2 = 2;
  public static final int broadIndex3 = 3;
  public static final int broadIndex4 = 4;
  public static final int broadIndex5 = 5;
  public static final int broadIndex6 = 6;
  public static final int broadIndex7 = 7;
  public static final int broadIndex8 = 8;
  public static final int broadIndex9 = 9;
  public static final int broadIndex10 = 10;
  public static final int broadIndex11 = 11;
  public static final int broadIndex12 = 12;
  public static final int broadIndex13 = 13;
  public static final int broadIndex14 = 14;
  public static final int broadIndex15 = 15;
  public static final int broadIndex16 = 16;
  public static final int broadIndex17 = 17;
  public static final int broadIndex18 = 18;
  public static final int broadIndex19 = 19;
  public static final int broadIndex20 = 20;
  public static final int broadIndex21 = 21;
  public static final int broadIndex22 = 22;
  /**
   * The sparseShort group names only positions 1, 5, 7 and 8.
   */
  public static final int sparseShortIndex1 = 1;
  public static final int sparseShortIndex5 = 5;
  public static final int sparseShortIndex7 = 7;
  public static final int sparseShortIndex8 = 8;
  /**
   * Indices 0 and 2 reach the first and third entries of popupAttrs; the middle value, 16843465,
   * has no constant.
   */
  public static final int popupIndex0 = 0;
  public static final int popupIndex2 = 2;
  /**
   * Indices 0 and 1 cover both entries of otherCustomPairAttrs; customPairAttrs, which also has
   * two entries, has no index constants with its prefix.
   */
  public static final int otherCustomPairIndex0 = 0;
  public static final int otherCustomPairIndex1 = 1;
  /**
   * The medium positions run from 0 to 16, seventeen constants in all.
   */
  public static final int mediumIndex0 = 0;
  public static final int mediumIndex1 = 1;
  public static final int mediumIndex2 = 2;
  public static final int mediumIndex3 = 3;
  public static final int mediumIndex4 = 4;
  public static final int mediumIndex5 = 5;
  public static final int mediumIndex6 = 6;
  public static final int mediumIndex7 = 7;
  public static final int mediumIndex8 = 8;
  public static final int mediumIndex9 = 9;
  public static final int mediumIndex10 = 10;
  public static final int mediumIndex11 = 11;
  public static final int mediumIndex12 = 12;
  public static final int mediumIndex13 = 13;
  public static final int mediumIndex14 = 14;
  public static final int mediumIndex15 = 15;
  public static final int mediumIndex16 = 16;
  /**
   * Indices 0–4 match the five entries of dropDownListAttrs; for example, dropDownListIndex1 reads
   * 16843126.
   */
  public static final int dropDownListIndex0 = 0;
  public static final int dropDownListIndex1 = 1;
  public static final int dropDownListIndex2 = 2;
  public static final int dropDownListIndex3 = 3;
  public static final int dropDownListIndex4 = 4;
  /**
   * The compact positions run from 0 to 13 without gaps.
   */
  public static final int compactIndex0 = 0;
  public static final int compactIndex1 = 1;
  public static final int compactIndex2 = 2;
  public static final int compactIndex3 = 3;
  public static final int compactIndex4 = 4;
  public static final int compactIndex5 = 5;
  public static final int compactIndex6 = 6;
  public static final int compactIndex7 = 7;
  public static final int compactIndex8 = 8;
  public static final int compactIndex9 = 9;
  public static final int compactIndex10 = 10;
  public static final int compactIndex11 = 11;
  public static final int compactIndex12 = 12;
  public static final int compactIndex13 = 13;
  /**
   * The gapped positions cover 0–5 and 10–15; 6–9 have no constant.
   */
  public static final int gappedIndex0 = 0;
  public static final int gappedIndex1 = 1;
  public static final int gappedIndex2 = 2;
  public static final int gappedIndex3 = 3;
  public static final int gappedIndex4 = 4;
  public static final int gappedIndex5 = 5;
  public static final int gappedIndex10 = 10;
  public static final int gappedIndex11 = 11;
  public static final int gappedIndex12 = 12;
  public static final int gappedIndex13 = 13;
  public static final int gappedIndex14 = 14;
  public static final int gappedIndex15 = 15;
  /**
   * The widest positions are 0 and 2–29; only position 1 has no constant.
   */
  public static final int widestIndex0 = 0;
  public static final int widestIndex2 = 2;
  public static final int widestIndex3 = 3;
  public static final int widestIndex4 = 4;
  public static final int widestIndex5 = 5;
  public static final int widestIndex6 = 6;
  public static final int widestIndex7 = 7;
  public static final int widestIndex8 = 8;
  public static final int widestIndex9 = 9;
  public static final int widestIndex10 = 10;
  public static final int widestIndex11 = 11;
  public static final int widestIndex12 = 12;
  public static final int widestIndex13 = 13;
  public static final int widestIndex14 = 14;
  public static final int widestIndex15 = 15;
  public static final int widestIndex16 = 16;
  public static final int widestIndex17 = 17;
  public static final int widestIndex18 = 18;
  public static final int widestIndex19 = 19;
  public static final int widestIndex20 = 20;
  public static final int widestIndex21 = 21;
  public static final int widestIndex22 = 22;
  public static final int widestIndex23 = 23;
  public static final int widestIndex24 = 24;
  public static final int widestIndex25 = 25;
  public static final int widestIndex26 = 26;
  public static final int widestIndex27 = 27;
  public static final int widestIndex28 = 28;
  public static final int widestIndex29 = 29;
  /**
   * Only the first and last of the five entries in themeAttrs have a constant: themeIndex0 reads
   * 16842752 and themeIndex4 reads 2130970073.
   */
  public static final int themeIndex0 = 0;
  public static final int themeIndex4 = 4;
  /**
   * Indices 0–2 cover all three entries of backgroundAttrs.
   */
  public static final int backgroundIndex0 = 0;
  public static final int backgroundIndex1 = 1;
  public static final int backgroundIndex2 = 2;
  /**
   * Indices 0–2 cover all three entries of inflatedIdAttrs.
   */
  public static final int inflatedIdIndex0 = 0;
  public static final int inflatedIdIndex1 = 1;
  public static final int inflatedIdIndex2 = 2;
  /**
   * final fixes only the array reference, not its entries; changing or reordering an entry changes
   * what the matching index constants select, so entries and indices must be edited together.
   */
  public static final int[] sparseAttrs = new int[] {};
  /**
   * Holds one value, read through layoutGravityIndex 0.
   */
  public static final int[] layoutGravityAttrs = new int[] {
    16842931
  };
  public static final int[] minWidthAttrs = new int[] {
    16843071
  };
  /**
   * Has no entries and no index constant shares its prefix; the same holds for otherEmptyAttrs and
   * spareEmptyAttrs.
   */
  public static final int[] emptyAttrs = new int[] {};
  /**
   * Six ascending values; sixCustomIndex0 selects 2130968681 and sixCustomIndex5 selects
   * 2130970111.
   */
  public static final int[] sixCustomAttrs = new int[] {
    2130968681,
    2130968688,
    2130968875,
    2130969223,
    2130969951,
    2130970111
  };
  public static final int[] customPairAttrs = new int[] {
    2130969121,
    2130969280
  };
  public static final int[] octetAttrs = new int[] {};
  public static final int[] otherEmptyAttrs = new int[] { };
  public static final int[] srcAttrs = new int[] {
    16843033,
    2130969911,
    2130970093,
    2130970094
  };
  public static final int[] thumbAttrs = new int[] {
    16843074,
    2130970087,
    2130970089,
    2130970090
  };
  /**
   * Adding a value anywhere but the end would move every later entry up by one, so each
   * textAppearanceIndex constant after it would need to rise by one.
   */
  public static final int[] textAppearanceAttrs = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };
  public static final int[] longAttrs = new int[] {};
  public static final int[] hugeAttrs = new int[] {};
  public static final int[] singleCustomAttrs = new int[] {
    2130968647
  };
  public static final int[] checkMarkAttrs = new int[] {
    16843016,
    2130968816,
    2130968817,
    2130968818
  };
  /**
   * Same shape as checkMarkAttrs: one smaller value followed by three larger ones, all read
   * through indices 0–3; for example, buttonIndex1 gives 2130968768.
   */
  public static final int[] buttonAttrs = new int[] {
    16843015,
    2130968768,
    2130968779,
    2130968780
  };
  public static final int[] spareEmptyAttrs = new int[] {};
  public static final int[] nineSlotAttrs = new int[] { };
  /**
   * Four values and no index constants; its first entry, 16842931, is also the single entry of
   * layoutGravityAttrs.
   */
  public static final int[] layoutParamsAttrs = new int[] {
    16842931,
    16842996,
    16842997,
    16843137
  };
  public static final int[] dropDownOffsetAttrs = new int[] {
    16843436,
    16843437
  };
  public static final int[] menuGroupAttrs = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };
  public static final int[] broadAttrs = new int[] {};
  public static final int[] sparseShortAttrs = new int[] {};
  /**
   * Its first value, 16843126, is also at position 1 of dropDownListAttrs, so the same value is
   * read through a different index in each array.
   */
  public static final int[] popupAttrs = new int[] {
    16843126,
    16843465,
    2130969637
  };
  public static final int[] otherSingleCustomAttrs = new int[] {
    2130969922
  };
  public static final int[] otherCustomPairAttrs = new int[] {
    2130969639,
    2130969647
  };
  public static final int[] mediumAttrs = new int[] {};
  public static final int[] dropDownListAttrs = new int[] {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969678
  };
  public static final int[] compactAttrs = new int[] {};
  public static final int[] gappedAttrs = new int[] { };
  public static final int[] widestAttrs = new int[] {};
  /**
   * Five ascending values, but only positions 0 and 4 have a themeIndex constant.
   */
  public static final int[] themeAttrs = new int[] {
    16842752,
    16842970,
    2130969641,
    2130969646,
    2130970073
  };
  public static final int[] backgroundAttrs = new int[] {
    16842964,
    2130968690,
    2130968691
  };
  /**
   * Its first value, 16842960, is the one menuGroupAttrs holds at position 1.
   */
  public static final int[] inflatedIdAttrs = new int[] {
    16842960,
    16842994,
    16842995
  };
}
