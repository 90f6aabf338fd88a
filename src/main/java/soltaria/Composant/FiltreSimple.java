package soltaria.Composant;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter that accepts the folders and the files ending with one extension, with a
 * changeable description.
 */
public class FiltreSimple extends FileFilter {
    private String  description = null;
    private String  extension = null;

    public FiltreSimple(String des, String ext) {
        this.description = des;
        this.extension = ext.toLowerCase();
    }

    public boolean accept(File file) {
        if (file.isDirectory()) return true;
        return file.getName().toLowerCase().endsWith(this.extension);
    }

    public String getDescription() {
        return this.description;
    }

    public void putDescription(String des) {
        this.description = des;
    }
}
