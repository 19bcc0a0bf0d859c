/*
 * Stores five fixed preset levels of lookup tables and returns single cells from them by level,
 * row and column. Each level has four tables: a two-row switchover gear table, an eight-row speed
 * limiter table, and nine-by-nine primary and secondary blade control tables. Callers get the one
 * shared object through getInstance and can then call the four getters in any order. The tables
 * are only read after construction, so the same arguments always give the same value. Every getter
 * maps levels 1 to 5 to their own table and sends any other level to the level 1 table.
 */
package com.quarobex.fp3.structures.ProgressivityPresets;

import com.quarobex.fp3.structures.Constants;

/**
 * The private constructor and the static prog field leave getInstance as the only way to get an
 * object. All table data lives in instance fields that are filled in when the object is
 * constructed.
 */
public class ProgressivityPresetsJ1850 {

    /**
     * Holds the shared instance. It is null until the first getInstance call, and null again after
     * wipeInstance.
     */
    private static ProgressivityPresetsJ1850 prog;

    /**
     * Level 1 switchover gear table has two rows of one column, so only row 0 or 1 with column 0
     * can be read. Row 0 is 0 and row 1 is 3; levels 3, 4 and 5 use the same values.
     */
    private double[][] switchover_gear_01 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {3}};
    /**
     * Level 1 speed limiter table has eight rows of one column, so valid calls use rows 0 to 7
     * with column 0. Values rise from 0 at row 0 to 255 at rows 6 and 7.
     */
    private double[][] speedlimiter_01 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {46},
            {69},
            {90},
            {102},
            {230},
            {255},
            {255}};
    // 1st Row is set to 0:
    private double[][] pri_bladecontrol_01 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         0.1,      0.5,      7.5,     7.5,     7.5,     7.5,     7.5,     7.5},
            {0,         0.2,      0.8,      11,      11,      11,      11,      11,      11},
            {0,         0.2,      2.5,      16,      16,      16,      16,      16,      16},
            {0,         0.3,      2.8,      16.5,    21,      21,      21,      21,      21},
            {0,         0.3,      3,        16.8,    21.8,    30,      30,      30,      30},
            {0,         0.4,      3,        17,      22,      32,      42,      42,      42},
            {0,         0.4,      3,        17,      22,      32,      42,      57,      59},
            {0,         0.5,      3,        17,      22,      32,      42,      57,      99}};

    // 1st Row is set to 0:
    private double[][] sec_bladecontrol_01 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         1,        12,       12,      12,      12,      12,      12,      12},
            {0,         1,        17,       17,      17,      17,      17,      17,      17},
            {0,         1,        18,       23,      23,      23,      23,      23,      23},
            {0,         1.1,      18.5,     23.5,    28.5,    28.5,    28.5,    28.5,    28.5},
            {0,         1.2,      19,       24,      29,      39,      39,      39,      39},
            {0,         1.3,      19,       24,      29,      39,      54,      54,      54},
            {0,         1.4,      19,       24,      29,      39,      54,      69,      69},
            {0,         1.5,      19,       24,      29,      39,      54,      69,      99}};

    /**
     * Level 2 is the only level whose row 1 holds 2 instead of 3.
     */
    private double[][] switchover_gear_02 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {2}
    };
    /**
     * Holds the same eight values as level 1, so levels 1 and 2 differ only in their switchover
     * gear and blade control tables.
     */
    private double[][] speedlimiter_02 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {46},
            {69},
            {90},
            {102},
            {230},
            {255},
            {255}
    };
    // 1st Row is set to 0:
    private double[][] pri_bladecontrol_02 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         0.1,      0.5,      7.5,     7.5,     7.5,     7.5,     7.5,     7.5},
            {0,         0.1,      0.8,      11,      11,      11,      11,      11,      11},
            {0,         1,        2.5,      16,      16,      16,      16,      16,      16},
            {0,         1.1,      2.8,      16.5,    21,      21,      21,      21,      21},
            {0,         1.2,      3,        17,      21.8,    30,      33,      35,      42},
            {0,         1.4,      3,        18,      22,      32,      42,      50,      70},
            {0,         2,        5,        20,      23.5,    32,      42,      58,      90},
            {0,         2,        5,        20,      25,      33,      45,      60,      100}
    };

    // 1st Row is set to 0:
    private double[][] sec_bladecontrol_02 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         1.4,      12,       12,      12,      12,      12,      12,      12},
            {0,         1.4,      17,       17,      17,      17,      17,      17,      17},
            {0,         1.6,      18,       23,      23,      23,      23,      23,      23},
            {0,         1.8,      18.5,     23.5,    29,      29,      29,      29,      29},
            {0,         2.0,      19,       24,      29,      40,      40,      40,      40},
            {0,         2.0,      19,       24,      29,      40,      55,      60,      65},
            {0,         2.0,      19,       24,      29,      40,      55,      70,      90},
            {0,         2.0,      19,       24,      29,      40,      55,      70,      100}
    };


    /**
     * Row 1 is 3, as at level 1.
     */
    private double[][] switchover_gear_03 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {3}};;
    /**
     * From level 3 on, only row 1 (50) is below 255, and rows 2 to 7 are all 255. So
     * getSpeedLimiter with level 3, row 4, column 0 returns 255, while level 1 at row 4 returns
     * 102.
     */
    private double[][] speedlimiter_03 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {50},
            {255},
            {255},
            {255},
            {255},
            {255},
            {255}
    };
    // 1st Row is set to 0:
    private double[][] pri_bladecontrol_03 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         0.1,      0.5,      7.5,     7.5,     7.5,     7.5,     7.5,     7.5},
            {0,         0.1,      0.8,      11,      11,      11,      11,      11,      11},
            {0,         1,        2.5,      16,      16,      16,      16,      22,      22},
            {0,         1.1,      2.8,      16.5,    21,      23,      25,      25,      30},
            {0,         1.2,      3,        16.8,    22,      33,      35,      35,      55},
            {0,         2,        4,        18,      23,      33,      42,      50,      75},
            {0,         2,        5 ,       20 ,     25,      33,      45,      60,      100},
            {0,         2,        5 ,       20 ,     25,      33,      45,      60,      100}
    };

    // 1st Row is set to 0:
    private double[][] sec_bladecontrol_03 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         1 ,       12 ,      18 ,     22 ,     26 ,     26 ,     30 ,     30},
            {0,         1 ,       17 ,      18 ,     22 ,     26 ,     26 ,     30 ,     30},
            {0,         1 ,       18 ,      23 ,     26 ,     26 ,     30 ,     30 ,     30},
            {0,         1 ,       19 ,      24 ,     29 ,     26 ,     30 ,     30 ,     30},
            {0,         1 ,       19 ,      25 ,     30 ,     40 ,     45 ,     45 ,     55},
            {0,         2 ,       19 ,      25 ,     30 ,     40 ,     55 ,     65 ,     75},
            {0,         2 ,       20 ,      25 ,     30 ,     40 ,     55 ,     70 ,     100},
            {0,         2 ,       20 ,      25 ,     30 ,     40 ,     55 ,     70 ,     100}
    };

    /**
     * Same two values as levels 1, 3 and 5.
     */
    private double[][] switchover_gear_04 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {3}
    };
    /**
     * Identical to the level 3 and level 5 speed limiter tables.
     */
    private double[][] speedlimiter_04 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {50},
            {255},
            {255},
            {255},
            {255},
            {255},
            {255}
    };
    // 1st Row is set to 0:
    private double[][] pri_bladecontrol_04 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         2 ,       4 ,       18 ,     22 ,     25 ,     25 ,     25 ,     30},
            {0,         2 ,       4 ,       18,      22 ,     25 ,     25 ,     25 ,     30},
            {0,         1 ,       4.5 ,     18,      22 ,     30 ,     35 ,     35 ,     45},
            {0,         1.1,      4.5 ,     18,      22 ,     30 ,     35 ,     40 ,     55},
            {0,         1.2,      4.5 ,     19,      23 ,     30 ,     40 ,     50 ,     75},
            {0,         2 ,       5 ,       19 ,     23 ,     33 ,     42 ,     55 ,     85},
            {0,         2 ,       5,        20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2 ,       5,        20 ,     25 ,     33 ,     45 ,     60,      100}
    };

    // 1st Row is set to 0:
    private double[][] sec_bladecontrol_04 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         1,        20 ,      22,      25,      30 ,     30 ,     35 ,     50},
            {0,         1,        20 ,      22,      26,      30 ,     35 ,     40 ,     50},
            {0,         2,        20 ,      23,      28,      30 ,     40 ,     50 ,     60},
            {0,         2,        20 ,      24 ,     30 ,     35 ,     45 ,     55,      80},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     45 ,     60,      80},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55 ,     65,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55 ,     70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55 ,     70,      100}
    };
    /**
     * Row 1 is 3 here as well, so every level except 2 switches at the same value.
     */
    private double[][] switchover_gear_05 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {3}
    };
    /**
     * Same values as levels 3 and 4: 50 at row 1, then 255 for every later row.
     */
    private double[][] speedlimiter_05 = {
            // Gear 1, Gear 2, Gear 3...
            {0},
            {50},
            {255},
            {255},
            {255},
            {255},
            {255},
            {255}
    };
    // 1st Row is set to 0:
    private double[][] pri_bladecontrol_05 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100},
            {0,         2,        5 ,       20 ,     25 ,     33 ,     45 ,     60,      100}
    };

    // 1st Row is set to 0:
    private double[][] sec_bladecontrol_05 = {
            // Gear 1   Gear 2   Gear 3   Gear 4   Gear 5   Gear 6   Gear 7   Gear 8   Gear 9
            {0,         0,        0,        0,       0,       0,       0,       0,       0},
            {0,         2,        20 ,      25,      30,      40 ,     55 ,     70,      100},
            {0,         2,        20 ,      25,      30,      40 ,     55 ,     70,      100},
            {0,         2,        20 ,      25,      30,      40 ,     55 ,     70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55,      70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55,      70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55,      70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55,      70,      100},
            {0,         2,        20 ,      25 ,     30 ,     40 ,     55,      70,      100}
    };


    /**
     * The body is empty, so the field initialisers do all the work, building all twenty tables
     * whenever an instance is created, including after wipeInstance.
     */
    private ProgressivityPresetsJ1850() {

    }

    /**
     * Creates the shared object on the first call and returns that same object on each later call
     * until wipeInstance clears it.
     */
    public static ProgressivityPresetsJ1850 getInstance() {
        // An instance is built here only when none exists yet.
        if (prog == null) {
            prog = new ProgressivityPresetsJ1850();
        }
        return prog;
    }

    /**
     * Clears only the static reference, so the next getInstance builds a fresh object with the
     * same table values. References that callers already hold keep pointing at the old object,
     * which stays usable.
     */
    public void wipeInstance() {
        prog = null;
    }

    /**
     * Returns pri_bladecontrol_0N[row][column] for level N from 1 to 5. Row and column must each
     * be 0 to 8, or Java throws ArrayIndexOutOfBoundsException. Row 0 or column 0 always yields 0
     * at every level. Example: level 2, row 5, column 6 reads the row {0, 1.2, 3, 17, 21.8, 30,
     * 33, 35, 42} and returns 33.
     */
    public double getPrimaryBladeControl(Constants.biketype motorcycleModel, int progLevel, int row, int column) {
        // Only progLevel picks the table; row and column are passed through unchanged as array
        // indexes.
        switch (progLevel) {
            case 1:
                return pri_bladecontrol_01[row][column];
            case 2:
                return pri_bladecontrol_02[row][column];
            case 3:
                return pri_bladecontrol_03[row][column];
            case 4:
                return pri_bladecontrol_04[row][column];
            case 5:
                return pri_bladecontrol_05[row][column];
            // Levels outside 1 to 5, such as 0, a negative number or 6, read the level 1 table, so
            // no error is raised for them. For example, level 7, row 8, column 8 returns 99, the
            // same as level 1.
            default:
                return pri_bladecontrol_01[row][column];
        }
    }

    /**
     * Uses the same lookup and the same 0 to 8 ranges as getPrimaryBladeControl, but on the
     * secondary tables. Example: level 4, row 3, column 8 reads {0, 2, 20, 23, 28, 30, 40, 50, 60}
     * and returns 60. At level 5, rows 1 to 8 are identical, so only the column matters: column 3
     * gives 25 on any of those rows.
     */
    public double getSecondaryBladeControl(Constants.biketype motorcycleModel, int progLevel, int row, int column) {
        switch (progLevel) {
            case 1:
                return sec_bladecontrol_01[row][column];
            case 2:
                return sec_bladecontrol_02[row][column];
            case 3:
                return sec_bladecontrol_03[row][column];
            case 4:
                return sec_bladecontrol_04[row][column];
            case 5:
                return sec_bladecontrol_05[row][column];
            // An unknown level falls back to the level 1 secondary table, which matches the
            // primary getter's rule.
            default:
                return sec_bladecontrol_01[row][column];
        }
    }

    /**
     * These tables have two rows and one column, so only row 0 or 1 with column 0 is in range. Row
     * 0 is 0 at every level. Row 1 is 2 at level 2 and 3 everywhere else, including the default
     * branch. So level 2, row 1, column 0 gives 2, and level 9 with the same indexes gives 3.
     */
    public double getSwitchoverGear(Constants.biketype motorcycleModel, int progLevel, int row, int column) {
        switch (progLevel) {
            case 1:
                return switchover_gear_01[row][column];
            case 2:
                return switchover_gear_02[row][column];
            case 3:
                return switchover_gear_03[row][column];
            case 4:
                return switchover_gear_04[row][column];
            case 5:
                return switchover_gear_05[row][column];
            // Any level other than 1 to 5 reads the level 1 table, whose row 1 is 3.
            default:
                return switchover_gear_01[row][column];
        }
    }

    /**
     * These tables have eight rows and one column, so rows 0 to 7 with column 0 are valid. Level
     * 1, row 5, column 0 returns 230, while level 4 at the same indexes returns 255. Row 1 gives
     * 46 at levels 1 and 2 and 50 at levels 3 to 5.
     */
    public double getSpeedLimiter(Constants.biketype motorcycleModel , int progLevel, int row, int column) {
        switch (progLevel) {
            case 1:
                return speedlimiter_01[row][column];
            case 2:
                return speedlimiter_02[row][column];
            case 3:
                return speedlimiter_03[row][column];
            case 4:
                return speedlimiter_04[row][column];
            case 5:
                return speedlimiter_05[row][column];
            // An unknown level reads the level 1 speed limiter table, so row 1 then gives 46.
            default:
                return speedlimiter_01[row][column];
        }
    }
}
