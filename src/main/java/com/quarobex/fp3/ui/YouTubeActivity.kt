/*
 * Lists the videos of a YouTube playlist and opens the chosen one in YouTubePlayerActivity. Each
 * onStart shows the progress bar and asks YouTubeApiClient for the playlist. The listener then
 * either builds a PlaylistAdapter over the returned items and attaches it to rv_play_list_item, or
 * shows a dialog for missing data or a failed request; both paths hide the progress bar again. A
 * tap on a row goes from the view holder through the adapter's onItemClick to an Intent that
 * carries the video id under EXTRA_VIDEO_ID.
 */
package com.quarobex.fp3.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.quarobex.fp3.R
import com.quarobex.fp3.dialog.ErrorDialog
import com.quarobex.fp3.dialog.ShowDialog
import com.quarobex.fp3.repository.model.YouTubePlaylistItem
import com.quarobex.fp3.repository.service.YouTubeApiClient
import com.quarobex.fp3.repository.service.retrofit.RetrofitEventListener
import kotlinx.android.synthetic.main.activity_you_tube.*
import kotlinx.android.synthetic.main.view_play_list_item.view.*
import retrofit2.Call
import timber.log.Timber

class YouTubeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_you_tube)

        btn_back.setOnClickListener {
            finish()
        }
    }


    /**
     * Because the fetch happens here rather than in onCreate, the playlist is requested again, and
     * a fresh adapter is installed, each time the activity comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()

        try
        {
            progressBar1.visibility = View.VISIBLE

            YouTubeApiClient().getPlaylist(object: RetrofitEventListener {
                override fun onSuccess(call: Call<*>?, response: Any?) {
                    // A null response, or one of another type, makes the cast to
                    // YouTubePlaylistItem throw. The catch below logs it, and the finally still
                    // hides the progress bar on that path.
                    try
                    {
                        (response as YouTubePlaylistItem)?.let{ playList ->
                            playList.items?.let {
                                with(PlaylistAdapter(it)) {
                                    // onItemClick is assigned after the adapter is built, but it
                                    // is read only when a row is tapped, so this assignment
                                    // reaches every holder. A null videoId is put into the Intent
                                    // as it is.
                                    onItemClick = { listItem ->
                                        Intent(this@YouTubeActivity, YouTubePlayerActivity::class.java).run {
                                            putExtra(YouTubePlayerActivity.EXTRA_VIDEO_ID, listItem.snippet?.resourceId?.videoId)
                                            startActivity(this)
                                        }

                                    }
                                    rv_play_list_item.adapter = this
                                }

                                rv_play_list_item.layoutManager = LinearLayoutManager(this@YouTubeActivity)

                                (rv_play_list_item.adapter as RecyclerView.Adapter<*> ).notifyDataSetChanged()
                            }?: run {
                                // This runs only when the response has no items list at all. An
                                // empty list still takes the adapter path and shows an empty list.
                                ShowDialog(this@YouTubeActivity, R.string.no_data, R.string.no_data, false)
                            }
                        }
                    }
                    catch (e: Exception)
                    {
                        Timber.e(e)
                    }
                    finally {
                        progressBar1.visibility = View.GONE
                    }
                }

                // When there is a Throwable, its message becomes the dialog text. With no
                // Throwable, the fixed download-failure string is shown instead.
                override fun onError(call: Call<*>?, error: Throwable?) {
                    error?.let{err ->
                        ErrorDialog(this@YouTubeActivity, getString(R.string.error), err.message)
                    }?: run{
                        ErrorDialog(this@YouTubeActivity, R.string.error, R.string.msg_data_download_fail)
                    }

                    progressBar1.visibility = View.GONE
                }

            })
        }
        catch (e: Exception)
        {
            Timber.e(e)
        }
    }

    /**
     * Item count and binding both index directly into the list passed to the constructor, which
     * the adapter holds for its whole life.
     */
    class PlaylistAdapter(private val playlistItems: List<YouTubePlaylistItem.Item>): RecyclerView.Adapter<PlaylistAdapter.PlaylistItemViewHolder>() {

       /**
        * The holder is declared inner so its click listener can reach the adapter's playlistItems
        * and onItemClick. The item is looked up by adapterPosition at tap time, so a recycled
        * holder reports the row it currently shows.
        */
       inner class PlaylistItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
            val tvSubject = view.tv_subject
            val tvDesc    = view.tv_desc
            val ivThumbnail = view.iv_thumbnail

            init {
                view.setOnClickListener {
                    onItemClick?.invoke(playlistItems[adapterPosition])
                }
            }
        }

        var onItemClick: ((YouTubePlaylistItem.Item) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistItemViewHolder {
            return PlaylistItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_play_list_item, parent, false))
        }

        override fun getItemCount(): Int {
            return playlistItems.size
        }

        override fun onBindViewHolder(holder: PlaylistItemViewHolder, position: Int) {

            // A row whose snippet is null is not bound at all, so its views keep whatever a
            // previous bind put there. The thumbnail uses the default-size URL, with the video
            // icon shown as a placeholder while Picasso loads it.
            playlistItems[position].snippet?.let { snippet->

                Picasso.get()
                    .load(snippet.thumbnails?.getDefault()?.url)
                    .placeholder(R.drawable.app_icon_video)
                    .into(holder.ivThumbnail)

                holder.tvSubject.text = snippet.title
                holder.tvDesc.text = snippet.channelTitle


            }


        }

    }
}
