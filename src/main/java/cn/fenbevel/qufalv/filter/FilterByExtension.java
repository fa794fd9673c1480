/*
 * Filters a file picker's list so that directories always stay and files stay only when their
 * extension is in the allowed list; an empty allowed list lets everything through.
 */
package cn.fenbevel.qufalv.filter;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.AbstractFileFilter;

public class FilterByExtension extends AbstractFileFilter {
    /**
     * Extensions are compared without the dot and case-sensitively via List.contains, so "JPG"
     * does not match "jpg".
     */
    public List<String> allowedExtensions;

    public FilterByExtension(List<String> allowedExts) {
        allowedExtensions = allowedExts;
    }

    @Override
    public ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> origin) {
        // With no allowed extensions the original list is returned as is, not a copy.
        if (allowedExtensions.size() <= 0) {
            return origin;
        }

        ArrayList<FileItemBeanImpl> goalList = new ArrayList<>();

        for (FileItemBeanImpl tempItem : origin) {
            if (tempItem.isDir()) {
                goalList.add(tempItem);
                continue;
            }
            String extension = getFileExtension(tempItem.getFileName());
            if (allowedExtensions.contains(extension)) {
                goalList.add(tempItem);
            }
        }
        return goalList;
    }

    /**
     * Returns the text after the last dot only when that dot lies after the last '/' or '\\'; for
     * example "dir.v2/readme" gives "" and "a/photo.png" gives "png".
     */
    public String getFileExtension(String filename) {
        int dotIndex = filename.lastIndexOf('.');
        int slashIndex = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        String extension = "";
        if (dotIndex > slashIndex) {
            extension = filename.substring(dotIndex + 1);
        }
        return extension;
    }
}
