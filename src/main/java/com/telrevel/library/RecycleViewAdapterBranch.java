/*
 * Turns a List of Branch entries into rows showing each entry's name and drawable, inflating
 * whichever layout the constructor was given. A tapped row is reported only by its adapter
 * position. The caller maps that position back to its own data, as Main303Activity does with its
 * suffix array, so the list order must match that mapping.
 */
package com.telrevel.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each Branch as a row with its image and name, and reports the tapped position.
 */
public class RecycleViewAdapterBranch extends RecyclerView.Adapter<RecycleViewAdapterBranch.BranchHolder> {
    List<Branch> branchList;
    /**
     * This layout is inflated for every row, so it must contain branch_item_name and
     * branch_item_image, which the holder looks up.
     */
    int layout;

    public RecycleViewAdapterBranch(List<Branch> branchList) {
        this(branchList, R.layout.branch_item);
    }

    /**
     * Package-private so the tile adapters can reuse this binding with tile_item, while the public
     * constructor always uses branch_item.
     */
    RecycleViewAdapterBranch(List<Branch> branchList, int layout) {
        this.branchList = branchList;
        this.layout = layout;
    }

    @NonNull
    @Override
    public BranchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BranchHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchHolder holder, int position) {
        Branch branch = branchList.get(position);
        holder.textViewName.setText(branch.BranchName);
        holder.imageView.setImageResource(branch.BranchImageId);
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }

    class BranchHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        ImageView imageView;

        public BranchHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.branch_item_name);
            imageView = itemView.findViewById(R.id.branch_item_image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while a row is being removed or before
                    // layout; such taps are dropped, as are taps made before a listener is set.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null)
                        listener.onItemClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
