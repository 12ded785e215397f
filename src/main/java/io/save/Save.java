/*
 * Asks the user where to save and writes either a screenshot or the map through the matching
 * saver, then reports the result in a dialog. Type 1 offers only the PNG filter. Type 2 offers the
 * map, hax and aw4 filters, and the filter that is active when the user approves decides which
 * writer runs.
 */
package io.save;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Save {
    /**
     * Each filter is a single shared instance, so the active filter can be matched back to it with
     * equals further down.
     */
    static pngFilter pngFiles = new pngFilter();

    static mapFilter mapFiles = new mapFilter();

    static aw4Filter aw4Files = new aw4Filter();

    static haxFilter haxFiles = new haxFilter();

    static JFileChooser dialog;

    public static void saveMap(int savetype) {
        // Each call makes a new chooser that opens at the working directory.
        dialog = new JFileChooser(new File("."));
        if (savetype == 1) {
            dialog.setFileFilter(pngFiles);
        }
        else
            if (savetype == 2) {
                dialog.setFileFilter(mapFiles);
                dialog.addChoosableFileFilter(haxFiles);
                // Because aw4 is set last, it is the filter selected when the dialog opens.
                dialog.setFileFilter(aw4Files);
            }
        if (dialog.showSaveDialog(client.Main.window) == JFileChooser.APPROVE_OPTION)
            if (dialog.getSelectedFile() != null) {
                try {
                    // Waits half a second before writing; an interruption is ignored.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                if (savetype == 1) {
                    if (SavePNG.save(dialog.getSelectedFile())) {
                        JOptionPane.showMessageDialog(client.Main.window, "Screenshot Saved");
                    }else {
                        JOptionPane.showMessageDialog(client.Main.window, "Error Saving Screenshot");
                    }
                }else
                    if (savetype == 2) {
                        // If some other filter is active, such as the chooser's all-files option,
                        // none of these branches runs, so nothing is written and no message
                        // appears.
                        if (dialog.getFileFilter().equals(aw4Files)) {
                            if (SaveAW4.save(dialog.getSelectedFile())) {
                                JOptionPane.showMessageDialog(client.Main.window, "Map Saved");
                            }else {
                                JOptionPane.showMessageDialog(client.Main.window, "Error Saving Map");
                            }
                        }else
                            if (dialog.getFileFilter().equals(mapFiles)) {
                                if (SaveMAP.save(dialog.getSelectedFile())) {
                                    JOptionPane.showMessageDialog(client.Main.window, "Map Saved");
                                }else {
                                    JOptionPane.showMessageDialog(client.Main.window, "Error Saving Map");
                                }
                            }else
                                if (dialog.getFileFilter().equals(haxFiles)) {
                                    if (SaveHax.save(dialog.getSelectedFile())) {
                                        JOptionPane.showMessageDialog(client.Main.window, "Map Saved");
                                    }else {
                                        JOptionPane.showMessageDialog(client.Main.window, "Error Saving Map");
                                    }
                                }
                    }
            }
    }
}
