package app.net.sink;

import i7.a0_2;
import i7.b0_2;
import i7.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Source that copies everything it reads into a cache sink and aborts the
 * cache request when reading fails or the source is closed early.
 */
public final class TimeoutSource implements a0_2 {
   public final i7.e_2 bufferedSink;
   /**
    * Set at most once; guards the release callback and the cache sink close so at most one of them
    * runs, and only once.
    */
   public boolean closed;
   public final c_2 releaseCallback;
   public final i7.f_2 source;

   public TimeoutSource(i7.f_2 source, x6.c_2.b_2 releaseCallback, u bufferedSink) {
      this.source = source;
      this.releaseCallback = releaseCallback;
      this.bufferedSink = bufferedSink;
   }

   @Override
   public final void close() throws IOException {
      // Release is skipped when already closed or when y6.d_2.j returns true; the underlying
      // source is closed either way.
      if (!this.closed && !y6.d_2.j(this, TimeUnit.MILLISECONDS)) {
         this.closed = true;
         ((x6.c_2.b_2)this.releaseCallback).a();
      }

      this.source.close();
   }

   @Override
   public final long read(i7.d_2 sink, long byteCount) throws IOException {
      long bytesRead;
      try {
         bytesRead = this.source.read(sink, byteCount);
      } catch (IOException e) {
         if (!this.closed) {
            this.closed = true;
            ((x6.c_2.b_2)this.releaseCallback).a();
         }

         throw e;
      }

      i7.e_2 cacheSink = this.bufferedSink;
      if (bytesRead == -1L) {
         if (!this.closed) {
            this.closed = true;
            cacheSink.close();
         }

         return -1L;
      } else {
         // Copy the bytes just read into the cache sink.
         sink.v(cacheSink.buffer(), sink.d - bytesRead, bytesRead);
         // Pushes full segments to the cache now instead of holding them until close.
         cacheSink.emitCompleteSegments();
         return bytesRead;
      }
   }

   @Override
   public final b0_2 timeout() {
      return this.source.timeout();
   }
}
