package com.telrevel.library;

import java.util.List;

/**
 * Shows the home screen's tiles, the image above its name.
 */
public class RecycleViewAdapterPage3 extends RecycleViewAdapterBranch {
    public RecycleViewAdapterPage3(List<Branch> branchList) {
        super(branchList, R.layout.tile_item);
    }
}
