/*
 * Captures one rendered frame as a Bitmap. The constructor builds a textured-quad GL program and a
 * pipeline. setup runs on the engine's handler, registers frameOutput with host.j, opens an RGBA
 * ImageReader at the current width and height, and uploads the transform matrices. The next frame
 * written to frameOutput is drawn into the reader's surface. The output link is then closed and
 * host.j reset to null, so each setup yields a single capture. The reader listener copies the
 * image into a Bitmap and posts it to captureCallback.
 */
package com.taobao.taopai.stage;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.microsoft.clarity.ah0.q;
import com.microsoft.clarity.eh0.s;
import com.microsoft.clarity.mg0.o0;
import com.microsoft.clarity.ug0.b;
import com.microsoft.clarity.ug0.c;
import com.microsoft.clarity.ug0.c0;
import com.microsoft.clarity.ug0.d;
import com.microsoft.clarity.ug0.g0;
import com.microsoft.clarity.ug0.h0;
import com.microsoft.clarity.ug0.j0;
import com.microsoft.clarity.ug0.k;
import com.microsoft.clarity.ug0.x;
import com.microsoft.clarity.ug0.y;
import com.microsoft.clarity.ug0.z;
import com.taobao.taopai.mediafw.TextureOutputLink;
import com.taobao.taopai.ref.AtomicRefCounted;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class BitmapOutputExtension extends com.microsoft.clarity.ah0.a implements
		Closeable {
	public static final int MAX_IMAGES = 1;
	public static final String TAG = "BitmapOutputExtension";

	public interface CaptureCallback {
		@UiThread
		public void captured(Bitmap bitmap);
	}

	public final d engine;
	public final q host;
	public final k renderer;
	public final c pipeline;
	public final b pipelineOutput;
	/**
	 * Created with the constructing thread's Looper, and captured bitmaps are posted through it.
	 * Because the callback is marked UiThread, this object is expected to be built on the main
	 * thread.
	 */
	public final Handler handler;
	/**
	 * When true, applySize also forwards the size to host.i.
	 */
	public final boolean ownsSize;

	/**
	 * Reader and viewport size in pixels. It must be at least 1 in each dimension before
	 * setupReader, because ImageReader.newInstance rejects smaller sizes.
	 */
	public int width;

	public int height;

	/**
	 * Source texture size, which setupReader uses to map texture coordinates into scene
	 * coordinates.
	 */
	public int textureWidth;

	public int textureHeight;
	public CaptureCallback captureCallback;

	public ImageReader imageReader;

	public y outputLink;

	/**
	 * A 9-element array that is the identity by default. setTransformMatrix stores the caller's
	 * array as given, and only the next setupReader reads it.
	 */
	public float[] transformMatrix = {
			1.0f, 0.0f, 0.0f,
			0.0f, 1.0f, 0.0f,
			0.0f, 0.0f, 1.0f
	};

	public BitmapOutputExtension(@NonNull q host, boolean ownsSize) {
		this.host = host;
		this.ownsSize = ownsSize;
		handler = new Handler();
		engine = host.b();
		// load shader
		final g0 loader = new g0(host.c().getAssets());
		// Vertices are interleaved at 4 floats (a 16-byte stride), with position at byte 0 and
		// texture coordinate at byte 8, 2 floats each. uMVP sits at byte 0 and uMatrixImage at
		// byte 64 of the block that setupReader later fills.
		final z program = new c0()
				.g("Texture2D.vsh")
				.b("Texture2D.fsh")
				.a("aPosition", 0, 2, GLES20.GL_FLOAT, 4 * 4, 0)
				.a("aTexCoord", 1, 2, GLES20.GL_FLOAT, 4 * 4, 2 * 4)
				.c(0, GLES20.GL_TEXTURE_2D, "sImage")
				.f("uMVP", GLES20.GL_FLOAT_MAT4, 1, 0)
				.f("uMatrixImage", GLES20.GL_FLOAT_MAT4, 1, 16 * 4)
				.h(engine, loader);
		// setup rendering
		renderer = new k(engine, program);
		{
			// 32 floats forming two 4x4 identity matrices, the same shape that setupReader later
			// passes to renderer.r.
			final float[] coordBuffer = {
					1.0f, 0.0f, 0.0f, 0.0f,
					0.0f, 1.0f, 0.0f, 0.0f,
					0.0f, 0.0f, 1.0f, 0.0f,
					0.0f, 0.0f, 0.0f, 1.0f,
					1.0f, 0.0f, 0.0f, 0.0f,
					0.0f, 1.0f, 0.0f, 0.0f,
					0.0f, 0.0f, 1.0f, 0.0f,
					0.0f, 0.0f, 0.0f, 1.0f,
			};
			final ByteBuffer vb = com.microsoft.clarity.gh0.b.a(coordBuffer);
			renderer.r(vb);
		}
		pipeline = new c(engine, host.a());
		pipelineOutput = pipeline.j(o0.a());
		renderer.n(pipelineOutput);
		renderer.o(h0.a);
	}

	public void requestSetup() {
		// Posts setup to the engine's handler, so the reader and the matrices are built on that
		// thread rather than the caller's.
		engine.h().post(this::setup);
	}

	public final void setup() {
		setupReader();
	}

	public void setCaptureCallback(CaptureCallback captureCallback) {
		this.captureCallback = captureCallback;
	}

	public void setSize(final int width, final int height) {
		// The size change is handed to engine.a instead of being applied on the caller's thread,
		// and it only affects the next setupReader.
		engine.a(() -> applySize(width, height));
	}

	public void setTransformMatrix(float[] transform) {
		transformMatrix = transform;
	}

	@Override
	public void close() {
		// Closing a_5 and nulling outputLink makes any later frame return early in onFrame instead
		// of drawing into a reader that is about to close.
		if (null != outputLink) {
			outputLink.a_5.close();
			outputLink = null;
			host.j(null);
		}
		if (null != imageReader) {
			// The listener is detached before closing, so no image callback runs against a closed
			// reader.
			imageReader.setOnImageAvailableListener(null, engine.h());
			imageReader.close();
			imageReader = null;
		}
	}

	public final TextureOutputLink frameOutput = new TextureOutputLink() {
		@Override
		public void write(d engine, @NonNull AtomicRefCounted<j0> texHandle, long offset) {
			// Draws synchronously while the caller still holds texHandle, so no retain is taken
			// here.
			onFrame(texHandle.get(), offset);
		}
	};


	@Nullable
	public static Image acquireImage(@NonNull ImageReader imageReader) {
		// acquireNextImage can throw, for example when maxImages images are already acquired. Any
		// Throwable is passed to s.c and turned into null, so the listener simply skips that
		// event.
		try {
			return imageReader.acquireNextImage();
		} catch (final Throwable throwable) {
			s.c(0, throwable);
			return null;
		}
	}

	public final void setupReader() {
		// Registers first so frames reach onFrame, which drops them until outputLink is assigned
		// at the end of this method.
		host.j(frameOutput);
		final Handler handler = engine.h();
		// Tears down any previous capture, so repeated setups do not keep old surfaces or readers
		// open.
		if (null != this.outputLink) {
			this.outputLink.a_5.close();
			this.outputLink = null;
		}
		if (null != imageReader) {
			imageReader.setOnImageAvailableListener(null, handler);
			imageReader.close();
			imageReader = null;
		}
		final y outputLink = new y();
		// Up to 20 images can be acquired at once, and the listener closes each one after copying
		// it.
		imageReader = ImageReader.newInstance(
				width,
				height,
				PixelFormat.RGBA_8888,
				20
		);
		imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
			@Override
			public void onImageAvailable(ImageReader reader) {
				final Image image = acquireImage(reader);
				if (null == image) {
					return;
				}
				final int width = image.getWidth();
				final int height = image.getHeight();
				final Image.Plane[] planes = image.getPlanes();
				final Image.Plane plane = planes[0];
				final ByteBuffer byteBuffer = plane.getBuffer();
				final int pixelStride = plane.getPixelStride();
				// Rows can be padded past width * pixelStride. Example: width 1080, pixelStride 4
				// and rowStride 4352 give rowPadding 32, so the bitmap is 1088 wide to match the
				// buffer's row layout for copyPixelsFromBuffer, then cropped back to 1080.
				final int rowPadding = plane.getRowStride() - pixelStride * width;
				// Create bitmap
				final Bitmap bitmap = Bitmap.createBitmap(
						width + rowPadding / pixelStride,
						height,
						Bitmap.Config.ARGB_8888
				);
				bitmap.copyPixelsFromBuffer(byteBuffer);
				final Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
				// The cropped bitmap is posted to the handler made in the constructor, so
				// captureCallback runs on that thread and not on the reader's.
				BitmapOutputExtension.this.handler.post(() -> notifyCaptured(croppedBitmap));
				byteBuffer.clear();
				image.close();
			}
		}, handler);
		// a_5 is built by engine.g().b from the reader's Surface, and it is what onFrame renders
		// into.
		outputLink.a_5 = engine.g().b(imageReader.getSurface());
		// Three 4x4 slots: slot 0 starts with transformMatrix, slot 16 is scratch, and slot 32
		// holds intermediate products.
		final float[] matrix = new float[48];
		final int matrix16 = 16;
		final int matrix32 = 32;
		x.b(matrix, 0, transformMatrix, 0);
		// transform, from tex coordinates to scene coordinates
		x.g(matrix, matrix16, -1.0f, +1.0f, +1.0f, -1.0f, 0.0f, 0.0f, textureWidth, textureHeight);
		// Result, left and right slots never overlap, as Matrix.multiplyMM requires. Slot 32
		// becomes slot 0 times slot 16.
		Matrix.multiplyMM(matrix, matrix32, matrix, 0, matrix, matrix16);
		x.g(matrix, matrix16, 0.0f, 0.0f, width, height, -1.0f, +1.0f, +1.0f, -1.0f);
		// Slot 0 becomes the second x.g result times slot 32, again with no overlapping slots.
		Matrix.multiplyMM(matrix, 0, matrix, matrix16, matrix, matrix32);

		// Slot 16 becomes the identity, so the 32 floats passed on are the combined matrix for
		// uMVP at byte 0 and the identity for uMatrixImage at byte 64.
		Matrix.setIdentityM(matrix, 16);
		final ByteBuffer mv = com.microsoft.clarity.gh0.b.b(matrix, 32);
		renderer.r(mv);

		// The viewport covers the whole reader. outputLink is published only after it is fully set
		// up, and publishing it is what lets onFrame draw.
		outputLink.a(0, 0, width, height);
		outputLink.e = 0;
		this.outputLink = outputLink;
		host.h(new com.microsoft.clarity.ah0.g0());
	}

	public final void onFrame(j0 key, long offset) {
		// No capture is pending, so frames are ignored until the next setupReader.
		if (null == outputLink) {
			return;
		}
		renderer.e(0, key);
		renderer.d(outputLink);
		// One frame per setup: the link is closed and host.j reset right after drawing.
		outputLink.a_5.close();
		outputLink = null;
		host.j(null);
	}

	public final void notifyCaptured(Bitmap bitmap) {
		if (null != captureCallback) {
			captureCallback.captured(bitmap);
		}
	}

	public final void applySize(
			final int width,
			final int height
	) {
		this.width = width;
		this.height = height;
		if (ownsSize) {
			host.i(width, height);
		}
	}

	/**
	 * Takes effect at the next setupReader, where it feeds the texture-to-scene matrix.
	 */
	public void setTextureSize(int textureWidth, int textureHeight) {
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}
}
