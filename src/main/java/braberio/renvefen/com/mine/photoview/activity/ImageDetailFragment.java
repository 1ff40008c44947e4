/*
 * One page of the image pager: a fragment built with a single image URL in its arguments, which
 * inflates a zoomable image view and hands the URL to the shared Universal Image Loader once the
 * host activity exists. In preview mode, tapping the image closes the host activity.
 */
package braberio.renvefen.com.mine.photoview.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.photoview.photoview.PinchImageView;

public class ImageDetailFragment extends Fragment {
    private String url;
    private PinchImageView imageView;
    private ProgressBar progressBar;

    /**
     * The URL is kept in the arguments bundle under "url" so it survives fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the fragment has no arguments; that null is then passed on to displayImage.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(MineResources.LayoutIds.image_detail_fragment, container, false);
        imageView = (PinchImageView) v.findViewById(MineResources.Id2.image);

        // Reads the activity's static flag when the view is created, so the flag must be set
        // before the pager builds its pages.
        if (ImagePagerActivity.inPreviewMode) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

        progressBar = (ProgressBar) v.findViewById(MineResources.Id2.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreateView; imageView is already assigned because
        // onCreateView runs before this callback.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

}
