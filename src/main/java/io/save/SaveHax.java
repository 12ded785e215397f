/*
 * Writes the units of armies 1 to 4 as fixed 16-byte records and returns whether the write worked;
 * no terrain is written. For each army, a header record (byte 254, the army number and 14 zeros)
 * comes before its first unit, followed by one record per unit in column order. The file ends with
 * a 255 byte and 15 zeros. Unit ids pass through getUnitID, and each value goes out through
 * write(int), which keeps only its low eight bits.
 */
package io.save;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SaveHax {
    static int [] num = new int [res.id.Army_ID.NUM];

    public static boolean save(File file) {
        // No extension is added to the chosen file.
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
            int count;
            // Colours outside 1 to 4 are never visited, so units of those colours are left out.
            for (int army = 1; army < 5; army++) {
                count = 0;
                for (int i = 0; i < map.Map.width; i++) {
                    for (int j = 0; j < map.Map.height; j++) {
                        map.Unit u = map.Map.getUnit(i, j);
                        if (u.id != 0) {
                            if (u.colour == army) {
                                // army header precedes the first unit of each army
                                if (count == 0) {
                                    output.write(254);
                                    output.write(army);
                                    blank(output, 14);
                                }
                                // The record is x, y, the mapped id, two zeros, hp, 100, 100, five
                                // zeros, 1, then x and y again: 16 bytes in all.
                                output.write(i);
                                output.write(j);
                                output.write(getUnitID(u.id));
                                output.write(0);
                                output.write(0);
                                output.write(u.hp);
                                output.write(100);
                                output.write(100);
                                output.write(0);
                                output.write(0);
                                output.write(0);
                                output.write(0);
                                output.write(0);
                                output.write(1);
                                output.write(i);
                                output.write(j);
                                count++;
                            }
                        }
                    }
                }
            }
            output.write(255);
            blank(output, 15);
            output.close();
            return true;
        } catch (Exception e) {
            // The stack trace is printed and the method goes on to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes n zero bytes; if n is 0 or less, nothing is written.
     */
    static void blank(DataOutputStream o, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            o.write(0);
        }
    }

    /**
     * Converts an editor unit id to the id this file uses. Ids 1 to 6 keep their value and the
     * others are remapped; for example 7 gives 13, 13 gives 26 and 25 gives 22. Any id outside 1
     * to 26, including 0, gives 1.
     */
    static int getUnitID(int id) {
        switch (id) {
            case 1 :
                return 1;
            case 2 :
                return 2;
            case 3 :
                return 3;
            case 4 :
                return 4;
            case 5 :
                return 5;
            case 6 :
                return 6;
            case 7 :
                return 13;
            case 8 :
                return 7;
            case 9 :
                return 8;
            case 10 :
                return 9;
            case 11 :
                return 10;
            case 12 :
                return 11;
            case 13 :
                return 26;
            case 14 :
                return 12;
            case 15 :
                return 14;
            case 16 :
                return 15;
            case 17 :
                return 16;
            case 18 :
                return 17;
            case 19 :
                return 18;
            case 20 :
                return 19;
            case 21 :
                return 20;
            case 22 :
                return 21;
            case 23 :
                return 23;
            case 24 :
                return 24;
            case 25 :
                return 22;
            case 26 :
                return 25;
        }
        return 1;
    }

    static ArrayList<map.Unit> getUnits(int army) {
        ArrayList<map.Unit> units = new ArrayList<map.Unit>();
        return units;
    }

    static byte getCWTerrIndex(map.Terrain t) {
        switch (t.id) {
            case 0 :
                return 0;
            case 1 :
                return 1;
            case 2 :
                return 2;
            case 3 :
                return 28;
            case 4 :
                return 29;
            case 5 :
                return 25;
            case 6 :
                return 6;
            case 7 :
                return 7;
            case 8 :
                return 30;
            case 9 :
                return 26;
            case 10 :
                return 3;
            case 11 :
            case 26 :
                return 4;
            case 12 :
                return 5;
            case 13 :
            case 27 :
                return 15;
            case 14 :
            case 28 :
                return 18;
            case 15 :
                return 8;
            case 16 :
                if (t.colour == 0) {
                    return 16;
                }else {
                    return 9;
                }
            case 17 :
                return 10;
            case 18 :
                return 11;
            case 19 :
                return 13;
            case 20 :
                return 12;
            case 21 :
                return 27;
            case 22 :
                return 14;
            case 23 :
                return 23;
            case 24 :
                return 24;
            case 25 :
            case 29 :
            case 50 :
                return 0;
        }
        return 0;
    }

    static byte getCWUnitIndex(map.Unit u) {
        switch (u.id) {
            case 1 :
                return 0;
            case 2 :
                return 1;
            case 3 :
                return 20;
            case 4 :
                return 4;
            case 5 :
                return 25;
            case 6 :
                return 5;
            case 7 :
                return 9;
            case 8 :
                return 2;
            case 9 :
                return 3;
            case 10 :
                return 19;
            case 11 :
                return 7;
            case 12 :
                return 8;
            case 13 :
                return 18;
            case 14 :
                return 6;
            case 15 :
                return 16;
            case 16 :
                return 17;
            case 17 :
                return 23;
            case 18 :
                return 24;
            case 19 :
                return 15;
            case 20 :
                return 14;
            case 21 :
                return 13;
            case 22 :
                return 22;
            case 23 :
                return 11;
            case 24 :
                return 10;
            case 25 :
                return 12;
            case 26 :
                return 21;
        }
        return 0;
    }
}
