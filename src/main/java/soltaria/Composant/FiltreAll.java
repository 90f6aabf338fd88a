/*
 * File chooser filter that accepts every file, including directories, under a description that
 * putDescription can replace after construction.
 */
package soltaria.Composant;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltreAll extends FileFilter {
    private String  description = null;

    public FiltreAll(String des) {
        this.description = des;
    }

    public boolean accept(File file) { return true; }

    public String getDescription() {
        return this.description;
    }

    public void putDescription(String des) {
        this.description = des;
    }
}
