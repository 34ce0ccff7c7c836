/*
 * Shows a list of ProfileData rows in a RecyclerView, with one label text and one value text per
 * row. onCreateViewHolder inflates the row layout and wraps it in a holder that looks up both
 * TextViews once. onBindViewHolder then writes the name and value of the entry at the given
 * position into those views. The adapter keeps the list it was given and reads it on every count
 * and bind, so the list must not be null and the RecyclerView has to be notified after the list
 * changes.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a2i.apps.sangsadiotracker.R;

import java.util.ArrayList;

public final class ProfileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<ProfileData> profileInfoList;
  public final Context context;

  /**
   * Caches the two TextViews of one row so that binding does not search the view tree each time.
   */
  public final class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeInfoText;
    public final TextView typeText;

    public ProfileInfoViewHolder(View view) {
      super(view);
      View typeView = view.findViewById(R.id.tvType);
      this.typeText = (TextView) typeView;
      View typeInfoView = view.findViewById(R.id.tvTypeInfo);
      this.typeInfoText = (TextView) typeInfoView;
    }
  }

  public ProfileInfoAdapter(Context context, ArrayList<ProfileData> profileInfoList) {
    this.context = context;
    this.profileInfoList = profileInfoList;
  }

  @Override
  public int getItemCount() {
    return this.profileInfoList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates this holder type.
    ProfileInfoViewHolder profileInfoViewHolder = (ProfileInfoViewHolder) holder;
    profileInfoViewHolder.typeText.setText(this.profileInfoList.get(position).typeName);
    profileInfoViewHolder.typeInfoText.setText(this.profileInfoList.get(position).typeValue);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // Passing the parent with attachToRoot false gives the row its layout params while leaving the
    // attaching to the RecyclerView.
    View view =
        LayoutInflater.from(this.context)
                .inflate(R.layout.item_profile_info, viewGroup, false);
    return new ProfileInfoViewHolder(view);
  }
}
