/*
 * Shows a Firestore-backed list of InformationNote objects as RecyclerView rows through
 * FirebaseUI's FirestoreRecyclerAdapter. onCreateViewHolder inflates information_item, NoteHolder
 * caches its title, text and image views, and onBindViewHolder fills them for each note. Row taps
 * are resolved to the current DocumentSnapshot and passed to the listener set by
 * setOnItemClickListener. deleteItem removes the backing document from Firestore.
 */
package com.telrevel.library;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.squareup.picasso.Picasso;

public class InformationAdapter extends FirestoreRecyclerAdapter<InformationNote, InformationAdapter.NoteHolder> implements DownloadCallBack {
    InformationNote note;
    int position;
    ProgressBar progressBar;
    Context context;
    /**
     * The stored context is not used for inflation; onCreateViewHolder takes its context from the
     * parent view.
     */
    public InformationAdapter(Context context,@NonNull FirestoreRecyclerOptions<InformationNote> options) {
        super(options);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull NoteHolder informationHolder, int i, @NonNull InformationNote informationNote) {
        int type = informationNote.getType();
        Log.d("type1234",String.valueOf(informationNote.getShow())+String.valueOf(type) +"_"+String.valueOf(informationNote.getType()));
        // Type 1 gives a text-only row; any other value, including 0, loads the photo.
        if(type==1)
        {
            Log.d("type1234","true"+String.valueOf(type));
            informationHolder.textViewTitle.setText(informationNote.getTitle());
            informationHolder.textViewInformation.setText(informationNote.getInfo());
            // Holders are recycled, so both branches must set visibility. Without this, a reused
            // row that once showed a photo would keep it.
            informationHolder.imageView.setVisibility(View.GONE);
        }
        else
        {
            Log.d("type","true111"+String.valueOf(type));
            informationHolder.textViewTitle.setText(informationNote.getTitle());
            informationHolder.textViewInformation.setText(informationNote.getInfo());
            // Picasso loads the image asynchronously into the view.
            Picasso.get().load(informationNote.getPhotoUrl()).into(informationHolder.imageView);
            informationHolder.imageView.setVisibility(View.VISIBLE);
        }



    }

    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_item,parent,false);
        return new NoteHolder(v);
    }

    class NoteHolder extends RecyclerView.ViewHolder{
        TextView textViewTitle;
        TextView textViewInformation;
        ImageView imageView;


        public NoteHolder(View itemView) {
            super(itemView);
            textViewTitle= itemView.findViewById(R.id.InfoItem_title);
            textViewInformation= itemView.findViewById(R.id.InfoItem_information);
            imageView = itemView.findViewById(R.id.InfoItem_image);

           itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or the
                    // data is changing. The check keeps -1 from being used to index the snapshots,
                    // and taps are ignored until a listener is set.
                    int position = getAdapterPosition();
                    if(position!= RecyclerView.NO_POSITION && listener!=null)
                    listener.onItemClick(getSnapshots().getSnapshot(position),position);
                }
            });
        }
    }


    public void deleteItem(int position){
        // Only the Firestore document is deleted here. The row disappears when the adapter's query
        // listener receives the change. The position must be a valid index into the current
        // snapshots.
        getSnapshots().getSnapshot(position).getReference().delete();
    }


    public interface OnItemClickListener{
        void onItemClick(DocumentSnapshot documentSnapshot,int position);
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onDownloadComplete() {

    }
}
