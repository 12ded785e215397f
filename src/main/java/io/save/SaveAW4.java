/*
 * Writes the map to a binary .aw4 file in four parts: a header with size, tileset and fog
 * settings, then every tile's terrain, then each placed unit, and finally the short 65535. A 255
 * byte goes between the parts. Returns false on any write error.
 */
package io.save;

import components.menu.FogMenu;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SaveAW4 {
    public static boolean save(File file) {
        // The check is case-sensitive, so "m.AW4" becomes "m.AW4.aw4".
        if (file.getAbsolutePath().endsWith(".aw4") == false) {
            file = new File(file.getAbsolutePath() + ".aw4");
        }
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
            output.writeByte(20);
            output.writeShort(map.Map.width);
            output.writeShort(map.Map.height);
            output.writeByte(255);
            output.writeUTF(res.Resources.tileset);
            output.writeByte(255);
            output.writeBoolean(FogMenu.fogOn.isSelected());
            // Writes one fog flag for each army colour, from 1 up to NUM minus one.
            for (int i = 1; i < res.id.Army_ID.NUM; i++) {
                output.writeBoolean(FogMenu.colours[i].isSelected());
            }
            output.writeByte(255);
            for (int x = 0; x < map.Map.width; x++) {
                for (int y = 0; y < map.Map.height; y++) {
                    map.Terrain t = map.Map.getTerrain(x, y);
                    output.writeByte(t.id);
                    // A colour byte follows only on property tiles, so a terrain record is either
                    // one or two bytes long.
                    if (t.isProperty()) {
                        output.writeByte(t.colour);
                    }
                }
            }
            output.writeByte(255);
            for (int x = 0; x < map.Map.width; x++) {
                for (int y = 0; y < map.Map.height; y++) {
                    map.Unit u = map.Map.getUnit(x, y);
                    // Empty tiles are skipped. Each unit record is x and y as shorts, followed by
                    // seven bytes.
                    if (u.id != 0) {
                        output.writeShort(x);
                        output.writeShort(y);
                        output.writeByte(u.id);
                        output.writeByte(u.colour);
                        output.writeByte(u.ai);
                        output.writeByte(u.hp);
                        output.writeByte(u.fuel);
                        output.writeByte(u.ammo);
                        output.writeByte(u.rank);
                    }
                }
            }
            output.writeShort(65535);
            output.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
