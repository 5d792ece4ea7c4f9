package app.net.sink;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Source that copies everything it reads into a cache sink and aborts the
 * cache request when reading fails or the source is closed early.
 */
public final class CacheWritingSource implements Source {
   public final BufferedSink bufferedSink;
   /**
    * Set at most once; guards the cache request's abort and the cache sink close so at most one of
    * them runs, and only once.
    */
   public boolean closed;
   public final CacheRequest cacheRequest;
   public final BufferedSource source;

   public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink bufferedSink) {
      this.source = source;
      this.cacheRequest = cacheRequest;
      this.bufferedSink = bufferedSink;
   }

   @Override
   public final void close() throws IOException {
      // The abort is skipped when already closed or when Util.discard drains the source; the underlying
      // source is closed either way.
      if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
         this.closed = true;
         this.cacheRequest.abort();
      }

      this.source.close();
   }

   @Override
   public final long read(Buffer sink, long byteCount) throws IOException {
      long bytesRead;
      try {
         bytesRead = this.source.read(sink, byteCount);
      } catch (IOException e) {
         if (!this.closed) {
            this.closed = true;
            this.cacheRequest.abort();
         }

         throw e;
      }

      BufferedSink cacheSink = this.bufferedSink;
      if (bytesRead == -1L) {
         if (!this.closed) {
            this.closed = true;
            cacheSink.close();
         }

         return -1L;
      } else {
         // Copy the bytes just read into the cache sink.
         sink.copyTo(cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
         // Pushes full segments to the cache now instead of holding them until close.
         cacheSink.emitCompleteSegments();
         return bytesRead;
      }
   }

   @Override
   public final Timeout timeout() {
      return this.source.timeout();
   }
}
