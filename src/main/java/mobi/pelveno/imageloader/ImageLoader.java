package mobi.pelveno.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture off the main thread and shows it in an ImageView. A failed download leaves
 * the view as it was.
 */
public class ImageLoader {

    private final Handler mainHandler;

    public ImageLoader(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // no picture: the view keeps what it shows
            }
        }).start();
    }
}
