/*
 * Turns each Note from a live Firestore query into a row showing its title and contributor, and
 * reports a tap as that row's document snapshot and position. FirestoreRecyclerAdapter holds the
 * snapshots and updates the rows as documents are added, changed or removed. The owning screen
 * must call startListening and stopListening around its visible life, as Main4Activity does in
 * onStart and onStop. The screen also registers one OnItemClickListener after constructing the
 * adapter.
 */
package com.telrevel.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Binds Firestore documents mapped to Note into list rows. The list follows live query changes.
 */
public class NoteAdapter extends FirestoreRecyclerAdapter<Note, NoteAdapter.NoteHolder> {
    Context context;
    public NoteAdapter(Context context,@NonNull FirestoreRecyclerOptions<Note> options) {
        super(options);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull NoteHolder noteHolder, int i, @NonNull Note note) {
        // The second line shows the contributor, not the subject or the file name.
        noteHolder.textViewTitle.setText(note.getTitle());
        noteHolder.textViewDescription.setText(note.getContributer());
    }

    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item,parent,false);
        return new NoteHolder(v);
    }

    class NoteHolder extends RecyclerView.ViewHolder{
        TextView textViewTitle;
        TextView textViewDescription;

        public NoteHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.note_item_title);
            textViewDescription = itemView.findViewById(R.id.note_item_description);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on a row that is being removed, or before a listener is set, are
                    // dropped.
                    int position = getAdapterPosition();
                    if(position!= RecyclerView.NO_POSITION && listener!=null)
                    listener.onItemClick(getSnapshots().getSnapshot(position),position);
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(DocumentSnapshot documentSnapshot,int position);
    }
    /**
     * Only one listener is held, so a later setOnItemClickListener replaces the earlier one.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
