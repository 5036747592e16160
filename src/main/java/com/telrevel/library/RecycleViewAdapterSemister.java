package com.telrevel.library;

import java.util.List;

/**
 * Shows each Branch as a grid tile, the image above its name.
 */
public class RecycleViewAdapterSemister extends RecycleViewAdapterBranch {
    public RecycleViewAdapterSemister(List<Branch> branchList) {
        super(branchList, R.layout.tile_item);
    }
}
