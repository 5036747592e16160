/*
 * Pairs a branch name with an integer image id, both set once at construction.
 */
package com.telrevel.library;

public class Branch {
    public String BranchName;
    public int BranchImageId;

    Branch(String BranchName,int BranchImageId){
     this.BranchName=BranchName;
     this.BranchImageId=BranchImageId;
    }
}
