/*
 * Picker screen that lists a fixed 推荐 entry followed by the titles of the categories passed in the
 * category intent extra, laid out by a FlexboxLayoutManager. Tapping an entry returns its title in
 * the title extra with RESULT_OK and finishes. The close icon finishes without setting a result.
 */
package com.zp.zptvstation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zp.zptvstation.R;
import com.zp.zptvstation.mvp.model.CategoryBean;

import java.util.ArrayList;

public class TabBoardActivity extends AppCompatActivity {

    /**
     * The view argument is ignored; closing sets no result.
     */
    private void closeActivity(View view) {
        finish();
    }

    RecyclerView recyclerView;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_board);
        findViewById(R.id.iv_close).setOnClickListener(view -> closeActivity(view));
        // This is null when the extra is missing, in which case getItemCount shows only the fixed
        // entry.
        ArrayList<CategoryBean> categories = getIntent().getParcelableArrayListExtra("category");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(2);
        layoutManager.setJustifyContent(0);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter<TitleViewHolder> adapter = new RecyclerView.Adapter<TitleViewHolder>() {
            @Override
            public void onBindViewHolder(TitleViewHolder holder, int position) {
                String title;
                // Position 0 is the fixed entry, so category i sits at position i + 1; for
                // example, position 3 shows categories.get(2).
                if (position == 0) {
                    title = "推荐";
                } else {
                    title = categories.get(position - 1).getTitle();
                }
                holder.getTitle().setText(title);
                // The listener is set again on each bind because holders are reused across
                // positions and must return the title of the current one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("title", title);
                        // The result is set before finish so the caller receives the title.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }

            @Override
            public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Because the item is inflated with a null parent, the root's layout attributes
                // are not applied against the RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, null);
                return new TitleViewHolder(view);
            }

            @Override
            public int getItemCount() {
                // The count is one more than the number of categories, for the fixed entry: 4
                // categories give 5 items.
                return categories != null ? 1 + categories.size() : 1;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Looks up the title text view once per inflated item and keeps it for later binds.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(2131231321);
        }
        public TextView getTitle() {
            return title;
        }
    }
}
