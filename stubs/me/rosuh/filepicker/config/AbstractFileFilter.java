// Stand-in for AndroidFilePicker (me.rosuh.filepicker): only the members this app calls.
package me.rosuh.filepicker.config;

import java.util.ArrayList;

import me.rosuh.filepicker.bean.FileItemBeanImpl;

/**
 * Decides which of the picked files are kept.
 */
public abstract class AbstractFileFilter {

    public abstract ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData);
}
