/*
 * Keeps a fixed table of int id arrays, plus int constants that give positions into some of those
 * arrays, so a single id is read as STYLEABLE_n[STYLEABLE_n_k]. There are no methods. The only
 * code is the static initializer at the end, which fills all 135 array fields once, when the class
 * is first initialized. The position constants are compile-time values that exist apart from that
 * initializer, while the arrays exist only after it has run. The same id often appears in several
 * arrays at different positions, so a position constant is only meaningful against the array whose
 * number it carries.
 */
package app.resources;

/**
 * Attribute id arrays. The int constants following an array hold the positions of attributes inside that array.
 */
public abstract class ResourceIds {
    /**
     * A blank final that only the static initializer assigns, from a 29-element local array. No
     * position constants follow it here, so a reader of one entry uses a literal index. For
     * example, index 12 holds 2130969035.
     */
    public static final int[] STYLEABLE_1;
    /**
     * A one-element array. Its only id, 16842931, is also the first id in STYLEABLE_40,
     * STYLEABLE_65 and STYLEABLE_96. Each of these is a separate array object, so comparing them
     * with == never matches even where the contents overlap.
     */
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    /**
     * Assigned a zero-length array, and no position constants exist for it. Any index read throws
     * ArrayIndexOutOfBoundsException, while a loop over it simply does nothing.
     */
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    /**
     * Holds the same six ids, in the same order, as STYLEABLE_116. The two are distinct objects:
     * Arrays.equals reports them equal, == does not, and writing an element of one leaves the
     * other as it was.
     */
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    /**
     * Eight ids, and the constants 0 through 7 below name every position. Worked case:
     * STYLEABLE_11[STYLEABLE_11_3] is 2130969035. That same id sits at index 12 of STYLEABLE_1 and
     * index 0 of STYLEABLE_43, which is why a constant is tied to one array.
     */
    public static final int[] STYLEABLE_11;
    /**
     * Each position constant has a literal initializer, so it is a compile-time constant. The
     * compiler copies its value into every class that reads it, so a changed value only reaches
     * callers once they are recompiled. Reading it does not by itself trigger the static
     * initializer, whereas reading an array field does.
     */
    public static final int STYLEABLE_11_0 = 0;
    public static final int STYLEABLE_11_1 = 1;
    public static final int STYLEABLE_11_2 = 2;
    public static final int STYLEABLE_11_3 = 3;
    public static final int STYLEABLE_11_4 = 4;
    public static final int STYLEABLE_11_5 = 5;
    public static final int STYLEABLE_11_6 = 6;
    public static final int STYLEABLE_11_7 = 7;
    public static final int[] STYLEABLE_12;
    /**
     * Three ids, with constants 0, 1 and 2 covering all of them.
     */
    public static final int[] STYLEABLE_13;
    public static final int STYLEABLE_13_0 = 0;
    public static final int STYLEABLE_13_1 = 1;
    public static final int STYLEABLE_13_2 = 2;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    /**
     * Twelve ids. The constants run from 0 to 11, so STYLEABLE_19_11 is the last valid index,
     * equal to the array length minus one.
     */
    public static final int[] STYLEABLE_19;
    public static final int STYLEABLE_19_0 = 0;
    public static final int STYLEABLE_19_1 = 1;
    public static final int STYLEABLE_19_2 = 2;
    public static final int STYLEABLE_19_3 = 3;
    public static final int STYLEABLE_19_4 = 4;
    public static final int STYLEABLE_19_5 = 5;
    public static final int STYLEABLE_19_6 = 6;
    public static final int STYLEABLE_19_7 = 7;
    public static final int STYLEABLE_19_8 = 8;
    public static final int STYLEABLE_19_9 = 9;
    public static final int STYLEABLE_19_10 = 10;
    public static final int STYLEABLE_19_11 = 11;
    /**
     * Nine ids, but the constants start at 1. Position 0, which holds 16843065, has no name in
     * this class, and STYLEABLE_20_8 is the last index.
     */
    public static final int[] STYLEABLE_20;
    public static final int STYLEABLE_20_1 = 1;
    public static final int STYLEABLE_20_2 = 2;
    public static final int STYLEABLE_20_3 = 3;
    public static final int STYLEABLE_20_4 = 4;
    public static final int STYLEABLE_20_5 = 5;
    public static final int STYLEABLE_20_6 = 6;
    public static final int STYLEABLE_20_7 = 7;
    public static final int STYLEABLE_20_8 = 8;
    public static final int[] STYLEABLE_21;
    /**
     * Two ids, each with a constant.
     */
    public static final int[] STYLEABLE_22;
    public static final int STYLEABLE_22_0 = 0;
    public static final int STYLEABLE_22_1 = 1;
    /**
     * Twenty-two ids with constants 0 through 20. The final position, 21, which holds 2130969600,
     * has no constant here.
     */
    public static final int[] STYLEABLE_23;
    public static final int STYLEABLE_23_0 = 0;
    public static final int STYLEABLE_23_1 = 1;
    public static final int STYLEABLE_23_2 = 2;
    public static final int STYLEABLE_23_3 = 3;
    public static final int STYLEABLE_23_4 = 4;
    public static final int STYLEABLE_23_5 = 5;
    public static final int STYLEABLE_23_6 = 6;
    public static final int STYLEABLE_23_7 = 7;
    public static final int STYLEABLE_23_8 = 8;
    public static final int STYLEABLE_23_9 = 9;
    public static final int STYLEABLE_23_10 = 10;
    public static final int STYLEABLE_23_11 = 11;
    public static final int STYLEABLE_23_12 = 12;
    public static final int STYLEABLE_23_13 = 13;
    public static final int STYLEABLE_23_14 = 14;
    public static final int STYLEABLE_23_15 = 15;
    public static final int STYLEABLE_23_16 = 16;
    public static final int STYLEABLE_23_17 = 17;
    public static final int STYLEABLE_23_18 = 18;
    public static final int STYLEABLE_23_19 = 19;
    public static final int STYLEABLE_23_20 = 20;
    public static final int[] STYLEABLE_24;
    /**
     * Thirteen ids and no constants. Its last five ids, 2130968942 through 2130968948 without
     * 2130968944 and 2130968947, also appear inside STYLEABLE_110, at different positions.
     */
    public static final int[] STYLEABLE_25;
    /**
     * Forty-two ids. The constants below skip 2 and 38, so STYLEABLE_26_1 is followed by
     * STYLEABLE_26_3. Position 2, holding 16842904, and position 38, holding 2130969600, can only
     * be reached with a literal index.
     */
    public static final int[] STYLEABLE_26;
    public static final int STYLEABLE_26_0 = 0;
    public static final int STYLEABLE_26_1 = 1;
    public static final int STYLEABLE_26_3 = 3;
    public static final int STYLEABLE_26_4 = 4;
    public static final int STYLEABLE_26_5 = 5;
    public static final int STYLEABLE_26_6 = 6;
    public static final int STYLEABLE_26_7 = 7;
    public static final int STYLEABLE_26_8 = 8;
    public static final int STYLEABLE_26_9 = 9;
    public static final int STYLEABLE_26_10 = 10;
    public static final int STYLEABLE_26_11 = 11;
    public static final int STYLEABLE_26_12 = 12;
    public static final int STYLEABLE_26_13 = 13;
    public static final int STYLEABLE_26_14 = 14;
    public static final int STYLEABLE_26_15 = 15;
    public static final int STYLEABLE_26_16 = 16;
    public static final int STYLEABLE_26_17 = 17;
    public static final int STYLEABLE_26_18 = 18;
    public static final int STYLEABLE_26_19 = 19;
    public static final int STYLEABLE_26_20 = 20;
    public static final int STYLEABLE_26_21 = 21;
    public static final int STYLEABLE_26_22 = 22;
    public static final int STYLEABLE_26_23 = 23;
    public static final int STYLEABLE_26_24 = 24;
    public static final int STYLEABLE_26_25 = 25;
    public static final int STYLEABLE_26_26 = 26;
    public static final int STYLEABLE_26_27 = 27;
    public static final int STYLEABLE_26_28 = 28;
    public static final int STYLEABLE_26_29 = 29;
    public static final int STYLEABLE_26_30 = 30;
    public static final int STYLEABLE_26_31 = 31;
    public static final int STYLEABLE_26_32 = 32;
    public static final int STYLEABLE_26_33 = 33;
    public static final int STYLEABLE_26_34 = 34;
    public static final int STYLEABLE_26_35 = 35;
    public static final int STYLEABLE_26_36 = 36;
    public static final int STYLEABLE_26_37 = 37;
    /**
     * The jump from 37 to 39 reflects the unnamed position 38 of STYLEABLE_26. Index 39 holds
     * 2130969610.
     */
    public static final int STYLEABLE_26_39 = 39;
    public static final int STYLEABLE_26_40 = 40;
    public static final int STYLEABLE_26_41 = 41;
    /**
     * Seven ids with constants 0 to 6, so every position has a name.
     */
    public static final int[] STYLEABLE_27;
    public static final int STYLEABLE_27_0 = 0;
    public static final int STYLEABLE_27_1 = 1;
    public static final int STYLEABLE_27_2 = 2;
    public static final int STYLEABLE_27_3 = 3;
    public static final int STYLEABLE_27_4 = 4;
    public static final int STYLEABLE_27_5 = 5;
    public static final int STYLEABLE_27_6 = 6;
    /**
     * Three ids with constants covering each position.
     */
    public static final int[] STYLEABLE_28;
    public static final int STYLEABLE_28_0 = 0;
    public static final int STYLEABLE_28_1 = 1;
    public static final int STYLEABLE_28_2 = 2;
    /**
     * Two ids, both named.
     */
    public static final int[] STYLEABLE_29;
    public static final int STYLEABLE_29_0 = 0;
    public static final int STYLEABLE_29_1 = 1;
    /**
     * Three ids, all named by the constants below.
     */
    public static final int[] STYLEABLE_30;
    public static final int STYLEABLE_30_0 = 0;
    public static final int STYLEABLE_30_1 = 1;
    public static final int STYLEABLE_30_2 = 2;
    /**
     * Twenty-three ids, with constants 0 through 22 and no gaps. STYLEABLE_31_22 reads its last
     * id, 2130969820.
     */
    public static final int[] STYLEABLE_31;
    public static final int STYLEABLE_31_0 = 0;
    public static final int STYLEABLE_31_1 = 1;
    public static final int STYLEABLE_31_2 = 2;
    public static final int STYLEABLE_31_3 = 3;
    public static final int STYLEABLE_31_4 = 4;
    public static final int STYLEABLE_31_5 = 5;
    public static final int STYLEABLE_31_6 = 6;
    public static final int STYLEABLE_31_7 = 7;
    public static final int STYLEABLE_31_8 = 8;
    public static final int STYLEABLE_31_9 = 9;
    public static final int STYLEABLE_31_10 = 10;
    public static final int STYLEABLE_31_11 = 11;
    public static final int STYLEABLE_31_12 = 12;
    public static final int STYLEABLE_31_13 = 13;
    public static final int STYLEABLE_31_14 = 14;
    public static final int STYLEABLE_31_15 = 15;
    public static final int STYLEABLE_31_16 = 16;
    public static final int STYLEABLE_31_17 = 17;
    public static final int STYLEABLE_31_18 = 18;
    public static final int STYLEABLE_31_19 = 19;
    public static final int STYLEABLE_31_20 = 20;
    public static final int STYLEABLE_31_21 = 21;
    public static final int STYLEABLE_31_22 = 22;
    /**
     * Two ids, both named.
     */
    public static final int[] STYLEABLE_32;
    public static final int STYLEABLE_32_0 = 0;
    public static final int STYLEABLE_32_1 = 1;
    /**
     * STYLEABLE_33 through STYLEABLE_44 have no position constants in this class. Reading a single
     * id from any of them depends on counting within its literal in the static initializer.
     */
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    /**
     * Two ids, 2130968710 and 2130968711. STYLEABLE_47 holds only 2130968710, so STYLEABLE_45_0
     * and STYLEABLE_47_0 both reach that same id, but through different arrays.
     */
    public static final int[] STYLEABLE_45;
    public static final int STYLEABLE_45_0 = 0;
    public static final int STYLEABLE_45_1 = 1;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int STYLEABLE_47_0 = 0;
    /**
     * Two ids, both named.
     */
    public static final int[] STYLEABLE_48;
    public static final int STYLEABLE_48_0 = 0;
    public static final int STYLEABLE_48_1 = 1;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    /**
     * Three ids, with constants 0 to 2.
     */
    public static final int[] STYLEABLE_51;
    public static final int STYLEABLE_51_0 = 0;
    public static final int STYLEABLE_51_1 = 1;
    public static final int STYLEABLE_51_2 = 2;
    /**
     * STYLEABLE_52 through STYLEABLE_69 have no position constants. Several of them share long
     * runs of ids, yet each keeps its own order.
     */
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    /**
     * Three ids, all named.
     */
    public static final int[] STYLEABLE_70;
    public static final int STYLEABLE_70_0 = 0;
    public static final int STYLEABLE_70_1 = 1;
    public static final int STYLEABLE_70_2 = 2;
    /**
     * Twenty-one ids. The constants cover 0 to 16, then jump to 19 and 20, so positions 17 and 18
     * have no name. Worked case: STYLEABLE_71[STYLEABLE_71_10] is 2130969167.
     */
    public static final int[] STYLEABLE_71;
    public static final int STYLEABLE_71_0 = 0;
    public static final int STYLEABLE_71_1 = 1;
    public static final int STYLEABLE_71_2 = 2;
    public static final int STYLEABLE_71_3 = 3;
    public static final int STYLEABLE_71_4 = 4;
    public static final int STYLEABLE_71_5 = 5;
    public static final int STYLEABLE_71_6 = 6;
    public static final int STYLEABLE_71_7 = 7;
    public static final int STYLEABLE_71_8 = 8;
    public static final int STYLEABLE_71_9 = 9;
    public static final int STYLEABLE_71_10 = 10;
    public static final int STYLEABLE_71_11 = 11;
    public static final int STYLEABLE_71_12 = 12;
    public static final int STYLEABLE_71_13 = 13;
    public static final int STYLEABLE_71_14 = 14;
    public static final int STYLEABLE_71_15 = 15;
    public static final int STYLEABLE_71_16 = 16;
    public static final int STYLEABLE_71_19 = 19;
    public static final int STYLEABLE_71_20 = 20;
    /**
     * Three ids, each with a constant.
     */
    public static final int[] STYLEABLE_72;
    public static final int STYLEABLE_72_0 = 0;
    public static final int STYLEABLE_72_1 = 1;
    public static final int STYLEABLE_72_2 = 2;
    /**
     * Ten ids. The constants name 1 to 4 and 6 to 9, so position 0, holding 16843277, and position
     * 5, holding 2130969478, have no name here.
     */
    public static final int[] STYLEABLE_73;
    public static final int STYLEABLE_73_1 = 1;
    public static final int STYLEABLE_73_2 = 2;
    public static final int STYLEABLE_73_3 = 3;
    public static final int STYLEABLE_73_4 = 4;
    public static final int STYLEABLE_73_6 = 6;
    public static final int STYLEABLE_73_7 = 7;
    public static final int STYLEABLE_73_8 = 8;
    public static final int STYLEABLE_73_9 = 9;
    /**
     * Ten ids, with constants 0 to 9 naming every one.
     */
    public static final int[] STYLEABLE_74;
    public static final int STYLEABLE_74_0 = 0;
    public static final int STYLEABLE_74_1 = 1;
    public static final int STYLEABLE_74_2 = 2;
    public static final int STYLEABLE_74_3 = 3;
    public static final int STYLEABLE_74_4 = 4;
    public static final int STYLEABLE_74_5 = 5;
    public static final int STYLEABLE_74_6 = 6;
    public static final int STYLEABLE_74_7 = 7;
    public static final int STYLEABLE_74_8 = 8;
    public static final int STYLEABLE_74_9 = 9;
    public static final int[] STYLEABLE_75;
    /**
     * Three ids. The id 2130969854 sits at index 2 here but at index 1 in STYLEABLE_78, so
     * STYLEABLE_76_2 and STYLEABLE_78_1 reach the same id through different arrays.
     */
    public static final int[] STYLEABLE_76;
    public static final int STYLEABLE_76_0 = 0;
    public static final int STYLEABLE_76_1 = 1;
    public static final int STYLEABLE_76_2 = 2;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int STYLEABLE_78_0 = 0;
    public static final int STYLEABLE_78_1 = 1;
    /**
     * Two ids, 2130969597 and 2130969600, both named.
     */
    public static final int[] STYLEABLE_79;
    public static final int STYLEABLE_79_0 = 0;
    public static final int STYLEABLE_79_1 = 1;
    /**
     * Three ids. It matches STYLEABLE_81 at positions 1 and 2 and differs only at position 0, so
     * equal constant values read equal ids from both arrays only for those two positions.
     */
    public static final int[] STYLEABLE_80;
    public static final int STYLEABLE_80_0 = 0;
    public static final int STYLEABLE_80_1 = 1;
    public static final int STYLEABLE_80_2 = 2;
    public static final int[] STYLEABLE_81;
    public static final int STYLEABLE_81_0 = 0;
    public static final int STYLEABLE_81_1 = 1;
    public static final int STYLEABLE_81_2 = 2;
    public static final int[] STYLEABLE_82;
    /**
     * Five ids, all named.
     */
    public static final int[] STYLEABLE_83;
    public static final int STYLEABLE_83_0 = 0;
    public static final int STYLEABLE_83_1 = 1;
    public static final int STYLEABLE_83_2 = 2;
    public static final int STYLEABLE_83_3 = 3;
    public static final int STYLEABLE_83_4 = 4;
    /**
     * STYLEABLE_84 through STYLEABLE_92 carry no position constants.
     */
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    /**
     * Five ids, each named.
     */
    public static final int[] STYLEABLE_93;
    public static final int STYLEABLE_93_0 = 0;
    public static final int STYLEABLE_93_1 = 1;
    public static final int STYLEABLE_93_2 = 2;
    public static final int STYLEABLE_93_3 = 3;
    public static final int STYLEABLE_93_4 = 4;
    /**
     * Fourteen ids, with constants 0 through 13 covering all of them.
     */
    public static final int[] STYLEABLE_94;
    public static final int STYLEABLE_94_0 = 0;
    public static final int STYLEABLE_94_1 = 1;
    public static final int STYLEABLE_94_2 = 2;
    public static final int STYLEABLE_94_3 = 3;
    public static final int STYLEABLE_94_4 = 4;
    public static final int STYLEABLE_94_5 = 5;
    public static final int STYLEABLE_94_6 = 6;
    public static final int STYLEABLE_94_7 = 7;
    public static final int STYLEABLE_94_8 = 8;
    public static final int STYLEABLE_94_9 = 9;
    public static final int STYLEABLE_94_10 = 10;
    public static final int STYLEABLE_94_11 = 11;
    public static final int STYLEABLE_94_12 = 12;
    public static final int STYLEABLE_94_13 = 13;
    /**
     * Five ids, all named.
     */
    public static final int[] STYLEABLE_95;
    public static final int STYLEABLE_95_0 = 0;
    public static final int STYLEABLE_95_1 = 1;
    public static final int STYLEABLE_95_2 = 2;
    public static final int STYLEABLE_95_3 = 3;
    public static final int STYLEABLE_95_4 = 4;
    /**
     * STYLEABLE_96 through STYLEABLE_101 carry no position constants.
     */
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    /**
     * Holds one id, so its only constant is 0. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_102;
    public static final int STYLEABLE_102_0 = 0;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    /**
     * A one-element array, so constant 0 is its sole valid index.
     */
    public static final int[] STYLEABLE_107;
    public static final int STYLEABLE_107_0 = 0;
    public static final int[] STYLEABLE_108;
    /**
     * Ten ids, with constants 0 to 9 and no gaps.
     */
    public static final int[] STYLEABLE_109;
    public static final int STYLEABLE_109_0 = 0;
    public static final int STYLEABLE_109_1 = 1;
    public static final int STYLEABLE_109_2 = 2;
    public static final int STYLEABLE_109_3 = 3;
    public static final int STYLEABLE_109_4 = 4;
    public static final int STYLEABLE_109_5 = 5;
    public static final int STYLEABLE_109_6 = 6;
    public static final int STYLEABLE_109_7 = 7;
    public static final int STYLEABLE_109_8 = 8;
    public static final int STYLEABLE_109_9 = 9;
    /**
     * Eleven ids. The constants skip 7 and 8, which hold 2130969597 and 2130969600, so those two
     * are reachable only by literal index.
     */
    public static final int[] STYLEABLE_110;
    public static final int STYLEABLE_110_0 = 0;
    public static final int STYLEABLE_110_1 = 1;
    public static final int STYLEABLE_110_2 = 2;
    public static final int STYLEABLE_110_3 = 3;
    public static final int STYLEABLE_110_4 = 4;
    public static final int STYLEABLE_110_5 = 5;
    public static final int STYLEABLE_110_6 = 6;
    public static final int STYLEABLE_110_9 = 9;
    public static final int STYLEABLE_110_10 = 10;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    /**
     * Eight ids, all named by constants 0 to 7.
     */
    public static final int[] STYLEABLE_113;
    public static final int STYLEABLE_113_0 = 0;
    public static final int STYLEABLE_113_1 = 1;
    public static final int STYLEABLE_113_2 = 2;
    public static final int STYLEABLE_113_3 = 3;
    public static final int STYLEABLE_113_4 = 4;
    public static final int STYLEABLE_113_5 = 5;
    public static final int STYLEABLE_113_6 = 6;
    public static final int STYLEABLE_113_7 = 7;
    /**
     * STYLEABLE_114 through STYLEABLE_121 carry no position constants.
     */
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    /**
     * Twenty-six ids with constants 0 to 25. STYLEABLE_122_25 reads its last id, 2130969713.
     */
    public static final int[] STYLEABLE_122;
    public static final int STYLEABLE_122_0 = 0;
    public static final int STYLEABLE_122_1 = 1;
    public static final int STYLEABLE_122_2 = 2;
    public static final int STYLEABLE_122_3 = 3;
    public static final int STYLEABLE_122_4 = 4;
    public static final int STYLEABLE_122_5 = 5;
    public static final int STYLEABLE_122_6 = 6;
    public static final int STYLEABLE_122_7 = 7;
    public static final int STYLEABLE_122_8 = 8;
    public static final int STYLEABLE_122_9 = 9;
    public static final int STYLEABLE_122_10 = 10;
    public static final int STYLEABLE_122_11 = 11;
    public static final int STYLEABLE_122_12 = 12;
    public static final int STYLEABLE_122_13 = 13;
    public static final int STYLEABLE_122_14 = 14;
    public static final int STYLEABLE_122_15 = 15;
    public static final int STYLEABLE_122_16 = 16;
    public static final int STYLEABLE_122_17 = 17;
    public static final int STYLEABLE_122_18 = 18;
    public static final int STYLEABLE_122_19 = 19;
    public static final int STYLEABLE_122_20 = 20;
    public static final int STYLEABLE_122_21 = 21;
    public static final int STYLEABLE_122_22 = 22;
    public static final int STYLEABLE_122_23 = 23;
    public static final int STYLEABLE_122_24 = 24;
    public static final int STYLEABLE_122_25 = 25;
    /**
     * Sixteen ids. Constants exist for 0 to 10, 12 and 14, so positions 11, 13 and 15 have no name
     * here.
     */
    public static final int[] STYLEABLE_123;
    public static final int STYLEABLE_123_0 = 0;
    public static final int STYLEABLE_123_1 = 1;
    public static final int STYLEABLE_123_2 = 2;
    public static final int STYLEABLE_123_3 = 3;
    public static final int STYLEABLE_123_4 = 4;
    public static final int STYLEABLE_123_5 = 5;
    public static final int STYLEABLE_123_6 = 6;
    public static final int STYLEABLE_123_7 = 7;
    public static final int STYLEABLE_123_8 = 8;
    public static final int STYLEABLE_123_9 = 9;
    public static final int STYLEABLE_123_10 = 10;
    public static final int STYLEABLE_123_12 = 12;
    public static final int STYLEABLE_123_14 = 14;
    /**
     * One id, named by constant 0.
     */
    public static final int[] STYLEABLE_124;
    public static final int STYLEABLE_124_0 = 0;
    /**
     * Sixty-seven ids, with more position constants than any other array in this class. They run
     * from 0 to 56 and then from 59 to 66, leaving positions 57 and 58 unnamed.
     */
    public static final int[] STYLEABLE_125;
    public static final int STYLEABLE_125_0 = 0;
    public static final int STYLEABLE_125_1 = 1;
    public static final int STYLEABLE_125_2 = 2;
    public static final int STYLEABLE_125_3 = 3;
    public static final int STYLEABLE_125_4 = 4;
    public static final int STYLEABLE_125_5 = 5;
    public static final int STYLEABLE_125_6 = 6;
    public static final int STYLEABLE_125_7 = 7;
    public static final int STYLEABLE_125_8 = 8;
    public static final int STYLEABLE_125_9 = 9;
    public static final int STYLEABLE_125_10 = 10;
    public static final int STYLEABLE_125_11 = 11;
    public static final int STYLEABLE_125_12 = 12;
    public static final int STYLEABLE_125_13 = 13;
    public static final int STYLEABLE_125_14 = 14;
    public static final int STYLEABLE_125_15 = 15;
    public static final int STYLEABLE_125_16 = 16;
    public static final int STYLEABLE_125_17 = 17;
    public static final int STYLEABLE_125_18 = 18;
    public static final int STYLEABLE_125_19 = 19;
    public static final int STYLEABLE_125_20 = 20;
    public static final int STYLEABLE_125_21 = 21;
    public static final int STYLEABLE_125_22 = 22;
    public static final int STYLEABLE_125_23 = 23;
    public static final int STYLEABLE_125_24 = 24;
    public static final int STYLEABLE_125_25 = 25;
    public static final int STYLEABLE_125_26 = 26;
    public static final int STYLEABLE_125_27 = 27;
    public static final int STYLEABLE_125_28 = 28;
    public static final int STYLEABLE_125_29 = 29;
    public static final int STYLEABLE_125_30 = 30;
    public static final int STYLEABLE_125_31 = 31;
    public static final int STYLEABLE_125_32 = 32;
    public static final int STYLEABLE_125_33 = 33;
    public static final int STYLEABLE_125_34 = 34;
    public static final int STYLEABLE_125_35 = 35;
    public static final int STYLEABLE_125_36 = 36;
    public static final int STYLEABLE_125_37 = 37;
    public static final int STYLEABLE_125_38 = 38;
    public static final int STYLEABLE_125_39 = 39;
    public static final int STYLEABLE_125_40 = 40;
    public static final int STYLEABLE_125_41 = 41;
    public static final int STYLEABLE_125_42 = 42;
    public static final int STYLEABLE_125_43 = 43;
    public static final int STYLEABLE_125_44 = 44;
    public static final int STYLEABLE_125_45 = 45;
    public static final int STYLEABLE_125_46 = 46;
    public static final int STYLEABLE_125_47 = 47;
    public static final int STYLEABLE_125_48 = 48;
    public static final int STYLEABLE_125_49 = 49;
    public static final int STYLEABLE_125_50 = 50;
    public static final int STYLEABLE_125_51 = 51;
    public static final int STYLEABLE_125_52 = 52;
    public static final int STYLEABLE_125_53 = 53;
    public static final int STYLEABLE_125_54 = 54;
    public static final int STYLEABLE_125_55 = 55;
    public static final int STYLEABLE_125_56 = 56;
    /**
     * Resumes after the unnamed positions 57 and 58. STYLEABLE_125_66 is the last valid index,
     * since the array length is 67.
     */
    public static final int STYLEABLE_125_59 = 59;
    public static final int STYLEABLE_125_60 = 60;
    public static final int STYLEABLE_125_61 = 61;
    public static final int STYLEABLE_125_62 = 62;
    public static final int STYLEABLE_125_63 = 63;
    public static final int STYLEABLE_125_64 = 64;
    public static final int STYLEABLE_125_65 = 65;
    public static final int STYLEABLE_125_66 = 66;
    /**
     * Three ids, all named.
     */
    public static final int[] STYLEABLE_126;
    public static final int STYLEABLE_126_0 = 0;
    public static final int STYLEABLE_126_1 = 1;
    public static final int STYLEABLE_126_2 = 2;
    /**
     * STYLEABLE_127 through STYLEABLE_135 carry no position constants.
     */
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    public static final int[] STYLEABLE_135;

    static {
        // The static initializer runs once, when the class is initialized on the first read of an
        // array field. JVM class-initialization locking means a thread that reads a field
        // afterward sees the array fully filled. If any statement here throws, the class fails
        // with ExceptionInInitializerError, and later uses of it fail as well.
        int[] attrs = new int[29];
        // The stores fill indices 0 to 28 in order, matching the length of 29 above. A store at
        // index 29 or higher would throw during class initialization.
        attrs[0] = 2130968689;
        attrs[1] = 2130968696;
        attrs[2] = 2130968697;
        attrs[3] = 2130968936;
        attrs[4] = 2130968937;
        attrs[5] = 2130968938;
        attrs[6] = 2130968939;
        attrs[7] = 2130968940;
        attrs[8] = 2130968941;
        attrs[9] = 2130968979;
        attrs[10] = 2130969000;
        attrs[11] = 2130969001;
        attrs[12] = 2130969035;
        attrs[13] = 2130969149;
        attrs[14] = 2130969156;
        attrs[15] = 2130969162;
        attrs[16] = 2130969163;
        attrs[17] = 2130969167;
        attrs[18] = 2130969190;
        attrs[19] = 2130969211;
        attrs[20] = 2130969345;
        attrs[21] = 2130969473;
        attrs[22] = 2130969535;
        attrs[23] = 2130969544;
        attrs[24] = 2130969545;
        attrs[25] = 2130969672;
        attrs[26] = 2130969676;
        attrs[27] = 2130969806;
        attrs[28] = 2130969819;
        // This is the single assignment of that blank final. The compiler rejects both a second
        // assignment and any path that leaves the field unset.
        STYLEABLE_1 = attrs;
        // A one-element array literal. Its length is fixed at 1 from here on.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // A fresh zero-length array. It is a separate object from any other empty array, so
        // identity comparison against one never matches.
        STYLEABLE_4 = new int[0];
        // Five of these six ids also occur in STYLEABLE_1. Only 2130968859 does not, and the
        // shared ids sit at different positions in the two arrays.
        STYLEABLE_5 = new int[]{2130968689, 2130968696, 2130968859, 2130969149, 2130969676, 2130969819};
        STYLEABLE_6 = new int[]{2130969060, 2130969196};
        STYLEABLE_7 = new int[]{16842994, 2130968752, 2130968753, 2130969334, 2130969335, 2130969468, 2130969613,
                2130969617};
        // Same contents as the array assigned to STYLEABLE_116 further down. The two literals are
        // separate, so changing one in this block does not change the other.
        STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Index 3 here is 2130969035, the value STYLEABLE_11[STYLEABLE_11_3] yields. Inserting an
        // id ahead of it would shift it to index 4 while the constant stayed 3.
        STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969035, 2130969061, 2130969324, 2130969325,
                2130969662};
        STYLEABLE_12 = new int[]{2130969656, 2130969657, 2130969659, 2130969660};
        STYLEABLE_13 = new int[]{2130969319, 2130969320, 2130969321};
        STYLEABLE_14 = new int[]{16843033, 2130969646, 2130969804, 2130969805};
        STYLEABLE_15 = new int[]{16843074, 2130969800, 2130969801, 2130969802};
        STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        STYLEABLE_17 = new int[]{16842804, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130969016,
                2130969017, 2130969018, 2130969019, 2130969021, 2130969022, 2130969023, 2130969024, 2130969039,
                2130969092, 2130969125, 2130969134, 2130969238, 2130969327, 2130969721, 2130969776};
        // No position constants exist for this long array, so any index into it is a bare number.
        // Inserting or removing an id shifts every later position.
        STYLEABLE_18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968611, 2130968616, 2130968660, 2130968661, 2130968662, 2130968663,
                2130968682, 2130968725, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968755,
                2130968756, 2130968786, 2130968796, 2130968872, 2130968873, 2130968874, 2130968876, 2130968877,
                2130968878, 2130968879, 2130968896, 2130968898, 2130968909, 2130968951, 2130968997, 2130968998,
                2130968999, 2130969006, 2130969011, 2130969028, 2130969029, 2130969032, 2130969033, 2130969034,
                2130969162, 2130969180, 2130969330, 2130969331, 2130969332, 2130969333, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969499,
                2130969500, 2130969501, 2130969534, 2130969536, 2130969552, 2130969554, 2130969555, 2130969556,
                2130969588, 2130969591, 2130969592, 2130969593, 2130969633, 2130969634, 2130969684, 2130969744,
                2130969746, 2130969747, 2130969748, 2130969750, 2130969751, 2130969752, 2130969753, 2130969764,
                2130969765, 2130969821, 2130969822, 2130969824, 2130969825, 2130969858, 2130969872, 2130969873,
                2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881};
        STYLEABLE_19 = new int[]{2130968690, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130969164,
                2130969165, 2130969415, 2130969480, 2130969856, 2130969857};
        STYLEABLE_20 = new int[]{16843065, 2130969154, 2130969191, 2130969429, 2130969603, 2130969605, 2130969833,
                2130969836, 2130969838};
        STYLEABLE_21 = new int[]{2130968698, 2130969035, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
                2130969157, 2130969472, 2130969492, 2130969494, 2130969495};
        STYLEABLE_22 = new int[]{16843072, 2130969205};
        // The constants stop at 20, so the last entry here, at index 21, is reachable only by
        // literal index.
        STYLEABLE_23 = new int[]{16843039, 16843040, 16843840, 2130968698, 2130968712, 2130968713, 2130968714,
                2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130969142, 2130969372, 2130969373,
                2130969374, 2130969492, 2130969494, 2130969495, 2130969498, 2130969597, 2130969600};
        STYLEABLE_24 = new int[]{2130968666};
        STYLEABLE_25 = new int[]{16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764,
                2130968765, 2130968942, 2130968943, 2130968945, 2130968946, 2130968948};
        // Worked case: STYLEABLE_26[STYLEABLE_26_3] is 16842923, the fourth id. The unnamed index
        // 2 holds 16842904.
        STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968789,
                2130968790, 2130968794, 2130968795, 2130968797, 2130968798, 2130968799, 2130968801, 2130968802,
                2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968812, 2130968813, 2130968814,
                2130968816, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858,
                2130969050, 2130969155, 2130969168, 2130969172, 2130969575, 2130969597, 2130969600, 2130969610,
                2130969766, 2130969781};
        STYLEABLE_27 = new int[]{2130968788, 2130968808, 2130968809, 2130968810, 2130969594, 2130969618, 2130969619};
        STYLEABLE_28 = new int[]{2130969192, 2130969194, 2130969195};
        STYLEABLE_29 = new int[]{2130968848, 2130968851};
        STYLEABLE_30 = new int[]{2130968849, 2130969403, 2130969595};
        STYLEABLE_31 = new int[]{2130968863, 2130968864, 2130968865, 2130968949, 2130969063, 2130969064, 2130969065,
                2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969077, 2130969136, 2130969420,
                2130969583, 2130969585, 2130969663, 2130969806, 2130969808, 2130969809, 2130969816, 2130969820};
        STYLEABLE_32 = new int[]{2130969249, 2130969250};
        STYLEABLE_33 = new int[]{16843173, 16843551, 16844359, 2130968667, 2130969234};
        STYLEABLE_34 = new int[]{16843015, 2130968750, 2130968757, 2130968758};
        STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968671,
                2130968672, 2130968707, 2130968708, 2130968709, 2130968778, 2130968931, 2130968932, 2130969015,
                2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
                2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121,
                2130969122, 2130969123, 2130969145, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969298, 2130969299, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969312, 2130969323, 2130969462, 2130969463, 2130969507, 2130969521,
                2130969527, 2130969546, 2130969547, 2130969548, 2130969841, 2130969843, 2130969845, 2130969863};
        STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968707, 2130968708,
                2130968709, 2130968778, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968928,
                2130968931, 2130968932, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969145, 2130969242, 2130969251, 2130969252,
                2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
                2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969323};
        STYLEABLE_37 = new int[]{2130968934, 2130969526};
        STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968671, 2130968672, 2130968707, 2130968708, 2130968709, 2130968778, 2130968927,
                2130968931, 2130968932, 2130968995, 2130969015, 2130969105, 2130969106, 2130969107, 2130969108,
                2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
                2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969145, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969323, 2130969462, 2130969463,
                2130969507, 2130969521, 2130969527, 2130969548, 2130969843, 2130969845};
        STYLEABLE_39 = new int[]{2130969233, 2130969661};
        STYLEABLE_40 = new int[]{16842931, 2130969246, 2130969247, 2130969248, 2130969297, 2130969310, 2130969311};
        STYLEABLE_41 = new int[]{2130968680, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968980, 2130968981, 2130968982, 2130969426};
        STYLEABLE_42 = new int[]{2130968678, 2130968679, 2130968706, 2130968871, 2130969020, 2130969139, 2130969632,
                2130969788};
        // A single id. The same value is at index 3 of STYLEABLE_11 and index 12 of STYLEABLE_1.
        STYLEABLE_43 = new int[]{2130969035};
        STYLEABLE_44 = new int[]{2130968862, 2130969035, 2130969071, 2130969155, 2130969610, 2130969614};
        // Both ids are named. The first also forms the whole of STYLEABLE_47.
        STYLEABLE_45 = new int[]{2130968710, 2130968711};
        STYLEABLE_46 = new int[]{16842766, 2130968698, 2130968699, 2130968724, 2130969035, 2130969050, 2130969083,
                2130969084, 2130969155, 2130969166, 2130969418, 2130969542, 2130969575, 2130969597, 2130969600,
                2130969610, 2130969853};
        STYLEABLE_47 = new int[]{2130968710};
        STYLEABLE_48 = new int[]{2130969222, 2130969328};
        STYLEABLE_49 = new int[]{2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132};
        STYLEABLE_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969124, 2130969133, 2130969134,
                2130969135, 2130969850};
        STYLEABLE_51 = new int[]{16843017, 16843264, 2130969137};
        STYLEABLE_52 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_53 = new int[]{16842755, 16842961};
        STYLEABLE_54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        STYLEABLE_55 = new int[]{16843173, 16844052};
        STYLEABLE_56 = new int[]{2130968669, 2130968721, 2130968744, 2130968950, 2130968970, 2130969181, 2130969182,
                2130969183, 2130969184, 2130969490, 2130969577, 2130969578, 2130969580, 2130969865};
        STYLEABLE_57 = new int[]{2130969372, 2130969373, 2130969374, 2130969492, 2130969494, 2130969495, 2130969498};
        STYLEABLE_58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968972, 2130969138, 2130969462, 2130969464, 2130969841,
                2130969843, 2130969845};
        STYLEABLE_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968972, 2130969138, 2130969462, 2130969464, 2130969843, 2130969845,
                2130969867, 2130969868, 2130969869, 2130969870, 2130969871};
        STYLEABLE_60 = new int[]{2130968972, 2130969015, 2130969138, 2130969231, 2130969464, 2130969507, 2130969509,
                2130969510, 2130969511, 2130969512, 2130969620, 2130969843};
        STYLEABLE_61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968972, 2130969138, 2130969462, 2130969464, 2130969843, 2130969845,
                2130969866, 2130969867, 2130969868, 2130969869, 2130969870};
        STYLEABLE_62 = new int[]{2130969138, 2130969464, 2130969465, 2130969466, 2130969482, 2130969484, 2130969485,
                2130969847, 2130969848, 2130969849, 2130969860, 2130969861, 2130969862};
        STYLEABLE_63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                16843702, 2130968707, 2130968708, 2130968709, 2130968778, 2130968931, 2130968932, 2130969145,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969323,
                2130969417, 2130969422, 2130969428, 2130969432};
        STYLEABLE_64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969001, 2130969009, 2130969423,
                2130969609};
        STYLEABLE_65 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_66 = new int[]{2130969189, 2130969193};
        STYLEABLE_67 = new int[]{16843436, 16843437};
        STYLEABLE_68 = new int[]{2130968691, 2130968692, 2130968693, 2130968694};
        STYLEABLE_69 = new int[]{2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380};
        STYLEABLE_70 = new int[]{16843296, 2130969615, 2130969616};
        // Indices 17 and 18 fall on 2130969597 and 2130969600, which have no constants. Index 19
        // is 2130969664.
        STYLEABLE_71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968698, 2130968699,
                2130968958, 2130969035, 2130969167, 2130969169, 2130969170, 2130969171, 2130969173, 2130969174,
                2130969575, 2130969597, 2130969600, 2130969664, 2130969665};
        STYLEABLE_72 = new int[]{2130968787, 2130969594, 2130969619};
        // Index 0 is 16843277 and index 5 is 2130969478. Neither has a constant.
        STYLEABLE_73 = new int[]{16843277, 2130968985, 2130968986, 2130968987, 2130968988, 2130969478, 2130969553,
                2130969886, 2130969887, 2130969888};
        STYLEABLE_74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969203, 2130969215, 2130969216,
                2130969223, 2130969224, 2130969228};
        STYLEABLE_75 = new int[]{16843237, 2130968762, 2130968789, 2130968791, 2130968792, 2130968793, 2130968794,
                2130969575, 2130969597, 2130969600, 2130969658, 2130969664, 2130969665};
        // The ordering here puts 2130969854 at index 2, which STYLEABLE_76_2 reads.
        STYLEABLE_76 = new int[]{2130968757, 2130968777, 2130969854};
        STYLEABLE_77 = new int[]{2130969002, 2130969007, 2130969008, 2130969010, 2130969239};
        // This array drops the middle id of STYLEABLE_76, so 2130969854 moves to index 1.
        STYLEABLE_78 = new int[]{2130968757, 2130969854};
        STYLEABLE_79 = new int[]{2130969597, 2130969600};
        // This array and the next differ only in their first id, 16843958 here against 16842804
        // below.
        STYLEABLE_80 = new int[]{16843958, 16844159, 2130969327};
        STYLEABLE_81 = new int[]{16842804, 16844159, 2130969327};
        STYLEABLE_82 = new int[]{2130968850, 2130969232};
        STYLEABLE_83 = new int[]{2130969346, 2130969348, 2130969472, 2130969673, 2130969807};
        STYLEABLE_84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968668,
                2130968935, 2130969173, 2130969174, 2130969481, 2130969604, 2130969827};
        STYLEABLE_86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969541,
                2130969666};
        STYLEABLE_87 = new int[]{2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438};
        STYLEABLE_88 = new int[]{2130968671, 2130968672, 2130969015, 2130969461, 2130969463, 2130969507, 2130969546,
                2130969547, 2130969548, 2130969843};
        STYLEABLE_89 = new int[]{2130969483, 2130969486};
        STYLEABLE_90 = new int[]{2130968675, 2130968971, 2130969242, 2130969439, 2130969462, 2130969611};
        STYLEABLE_91 = new int[]{2130968989, 2130969243};
        STYLEABLE_92 = new int[]{2130969718, 2130969719, 2130969720};
        STYLEABLE_93 = new int[]{16843093, 16843097, 16843173, 2130969371, 2130969597};
        STYLEABLE_94 = new int[]{2130968698, 2130969035, 2130969201, 2130969202, 2130969207, 2130969208, 2130969212,
                2130969213, 2130969214, 2130969226, 2130969227, 2130969228, 2130969237, 2130969424};
        STYLEABLE_95 = new int[]{2130969148, 2130969210, 2130969425, 2130969492, 2130969498};
        STYLEABLE_96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968727, 2130969007, 2130969008,
                2130969026, 2130969035, 2130969148, 2130969202, 2130969204, 2130969206, 2130969207, 2130969208,
                2130969209, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
                2130969221, 2130969225, 2130969228, 2130969229, 2130969424, 2130969597, 2130969600, 2130969667,
                2130969668, 2130969669, 2130969670, 2130969828};
        STYLEABLE_97 = new int[]{2130968847, 2130969716};
        STYLEABLE_98 = new int[]{2130968681, 2130969012, 2130969013, 2130969014, 2130969326, 2130969412, 2130969421,
                2130969467, 2130969476, 2130969488, 2130969576, 2130969641, 2130969642, 2130969643, 2130969644,
                2130969645, 2130969829, 2130969830, 2130969831};
        STYLEABLE_99 = new int[]{16843126, 16843465, 2130969489};
        STYLEABLE_100 = new int[]{2130969655};
        STYLEABLE_101 = new int[]{16842972, 16843551, 2130969285, 2130969462, 2130969863};
        STYLEABLE_102 = new int[]{2130969403};
        STYLEABLE_103 = new int[]{2130969430, 2130969855};
        STYLEABLE_104 = new int[]{2130969491, 2130969497};
        STYLEABLE_105 = new int[]{16842948, 16842987, 16842993, 2130969085, 2130969086, 2130969087, 2130969088,
                2130969089, 2130969244, 2130969574, 2130969631, 2130969647};
        STYLEABLE_106 = new int[]{2130969197};
        STYLEABLE_107 = new int[]{2130968717};
        STYLEABLE_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968852, 2130968926, 2130968991,
                2130969143, 2130969175, 2130969241, 2130969549, 2130969550, 2130969586, 2130969587, 2130969671,
                2130969680, 2130969864};
        STYLEABLE_109 = new int[]{2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968959, 2130968960,
                2130968961, 2130968962, 2130968963};
        // Indices 7 and 8 hold 2130969597 and 2130969600, the positions the constants skip.
        // STYLEABLE_110_9 reads 2130969664.
        STYLEABLE_110 = new int[]{2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
                2130969597, 2130969600, 2130969664, 2130969665};
        STYLEABLE_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969146, 2130969147,
                2130969235, 2130969236, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969797,
                2130969798, 2130969799, 2130969803, 2130969833, 2130969834, 2130969835, 2130969837};
        STYLEABLE_112 = new int[]{2130969622, 2130969623, 2130969624};
        STYLEABLE_113 = new int[]{16843039, 2130968613, 2130968673, 2130968695, 2130968698, 2130968699, 2130969035,
                2130969413};
        STYLEABLE_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969535};
        STYLEABLE_115 = new int[]{16842960, 2130968933};
        // Repeats the six ids of STYLEABLE_8 in a separate array object.
        STYLEABLE_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_117 = new int[]{16843161};
        STYLEABLE_118 = new int[]{2130968992};
        STYLEABLE_119 = new int[]{16843044, 16843045, 16843074, 2130969612, 2130969640, 2130969682, 2130969683,
                2130969685, 2130969794, 2130969795, 2130969796, 2130969832, 2130969839, 2130969840};
        STYLEABLE_120 = new int[]{2130969854};
        STYLEABLE_121 = new int[]{16842754, 16842994, 16843087};
        // Twenty-six ids in ascending order, all named by constants 0 to 25.
        STYLEABLE_122 = new int[]{2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
                2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700,
                2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969709,
                2130969711, 2130969712, 2130969713};
        // The unnamed positions 11, 13 and 15 hold 16844165, 2130969134 and 2130969776.
        STYLEABLE_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969125, 2130969134, 2130969721, 2130969776};
        STYLEABLE_124 = new int[]{2130969771};
        // The two unnamed positions, 57 and 58, hold 2130969597 and 2130969600. Index 56 is
        // 2130969540 and index 59 is 2130969650.
        STYLEABLE_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968731,
                2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
                2130968740, 2130968741, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
                2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969052, 2130969053,
                2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969062, 2130969150, 2130969151,
                2130969152, 2130969153, 2130969158, 2130969159, 2130969160, 2130969161, 2130969502, 2130969503,
                2130969504, 2130969505, 2130969506, 2130969523, 2130969524, 2130969525, 2130969538, 2130969539,
                2130969540, 2130969597, 2130969600, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654,
                2130969677, 2130969678, 2130969679};
        STYLEABLE_126 = new int[]{16842804, 2130969048, 2130969049};
        STYLEABLE_127 = new int[]{16842927, 16843072, 2130968751, 2130968860, 2130968861, 2130968936, 2130968937,
                2130968938, 2130968939, 2130968940, 2130968941, 2130969345, 2130969347, 2130969414, 2130969424,
                2130969470, 2130969471, 2130969535, 2130969672, 2130969674, 2130969675, 2130969806, 2130969810,
                2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969817, 2130969818};
        STYLEABLE_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968698};
        STYLEABLE_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969841};
        STYLEABLE_130 = new int[]{16842960, 2130968688, 2130968929, 2130968930, 2130969030, 2130969243, 2130969459,
                2130969507, 2130969648, 2130969842, 2130969844};
        STYLEABLE_131 = new int[]{2130968933, 2130969569, 2130969570, 2130969571, 2130969572};
        STYLEABLE_132 = new int[]{16842752, 16842970, 2130969493, 2130969496, 2130969786};
        STYLEABLE_133 = new int[]{16842964, 2130968698, 2130968699};
        STYLEABLE_134 = new int[]{16842948};
        // This is the last of the 135 field assignments. Each field is a blank final, so leaving
        // any field unassigned would fail compilation.
        STYLEABLE_135 = new int[]{16842960, 16842994, 16842995};
    }
}
