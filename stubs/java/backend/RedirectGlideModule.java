/*
 * Part of the stand-in of the app's backend: a Glide 3 GlideModule (declared in the manifest)
 * that sends Glide's picture fetches to the stand-in server. When the system property
 * `kn.backend` is set (e.g. http://127.0.0.1:8080), a GlideUrl's scheme, host and port are
 * replaced by it (path and query kept) and the picture is fetched with Glide's own
 * HttpUrlFetcher; unset, URLs are fetched as they are.
 */
package backend;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.Map;

public class RedirectGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        return new HttpUrlFetcher(redirect(model));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** The URL with scheme, host and port taken from `kn.backend`, when that property is set. */
    static GlideUrl redirect(final GlideUrl url) {
        String backend = System.getProperty("kn.backend");
        String s = url.toStringUrl();
        int scheme = s.indexOf("://");
        if (backend == null || backend.isEmpty() || scheme < 0) return url;
        int path = s.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : s.substring(path);
        String base = backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
        return new GlideUrl(base + rest, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                return url.getHeaders();
            }
        });
    }
}
