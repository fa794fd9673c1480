// Stand-in for AndroidFilePicker (me.rosuh.filepicker): only the members this app calls.
package me.rosuh.filepicker.bean;

/**
 * One picked document as the filter sees it: its display name and where it comes from.
 */
public class FileItemBeanImpl {

    private final String fileName;
    private final String filePath;
    private final boolean isDir;

    public FileItemBeanImpl(String fileName, String filePath, boolean isDir) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.isDir = isDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isDir() {
        return isDir;
    }
}
