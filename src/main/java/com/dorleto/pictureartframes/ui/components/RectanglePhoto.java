/*
 * Shows one clipped rectangle of the frame layout: it starts with a centered add button, and once
 * it has a picture it holds that picture as a sprite the user can drag, pinch-scale and rotate.
 * Touching the empty rectangle opens the photo chooser dialog. reLoad(Uri) reads and shrinks the
 * image in the background, then swaps it in as a texture and removes the add button. Touches go
 * from onAreaTouched to touchPhoto, which keeps per-finger coordinates and a NONE/DRAG/ZOOM mode
 * in fields between events. The static flags are shared by every instance.
 */
package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import base.libs.andengine.ConfigScreen;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.ui.activity.MainActivity;
import com.dorleto.pictureartframes.ui.dialog.DialogChoosePhoto;
import com.dorleto.pictureartframes.ui.interfaces.OnSetSpriteForTools;

import java.io.InputStream;
import java.util.ArrayList;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectanglePhoto extends RectangleBaseClipping {
	/**
	 * Photo scale saved when the first finger goes down; each pinch step scales from this
	 * baseline, not from the previous step.
	 */
	float mScaleX;
	float mScaleY;
	/**
	 * Position of the first finger at the previous event, used to turn absolute coordinates into
	 * drag steps.
	 */
	float pTouchAreaLocalXOld = 0;
	float pTouchAreaLocalYOld = 0;
	Sprite btnAdd;
	/**
	 * Global gate: while false, onAreaTouched ignores every touch and returns false.
	 */
	public static boolean isTouch = true;
	public static boolean isTouchRectanglePhoto = false;
	Sprite photo, photoBlur;
	ITextureRegion photoITR, photoBlurITR;
	OnSetSpriteForTools onSetSpriteForTools;
	Color mColor;
	ManagerRectanglePhoto mManagerRectanglePhoto;
	/**
	 * Every atlas loaded for this rectangle's photo, kept so the next reLoad can unload them all
	 * before loading a new one.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<>();

	public RectanglePhoto(MainActivity mainActivity,
			ManagerRectanglePhoto mManagerRectanglePhoto,
			ITextureRegion btnAddITR, float pX, float pY, float pWidth,
			float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mainActivity, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		this.mManagerRectanglePhoto = mManagerRectanglePhoto;

		// Idle fill colour, restored on touch up after the pressed state turns the rectangle red.
		float R = 65f / 255f;
		float G = 1f / 255f;
		float B = 1f / 255f;
		mColor = new Color(R, G, B);
		this.setColor(mColor);

		// The add button is a square one tenth of the screen width, centered in the rectangle;
		// with a 720 px screen and a 400x300 rectangle it is 72 px wide at (164, 114).
		float pWHBtnAdd = ConfigScreen.SCREENWIDTH / 10;
		float btnAddX = getWidth() / 2 - pWHBtnAdd / 2;
		float btnAddY = getHeight() / 2 - pWHBtnAdd / 2;
		btnAdd = new Sprite(btnAddX, btnAddY, pWHBtnAdd, pWHBtnAdd, btnAddITR,
				mVertexBufferObjectManager);
		this.attachChild(btnAdd);

		mainActivity.getMainScene().registerTouchArea(this);

		// The activity is passed as the listener, so it is told whenever this photo becomes the
		// one the tools act on.
		setOnSetSpriteForTools(mainActivity);
	}
	

	/**
	 * Returns an int from min to max, both included: for min 2 and max 5, Math.random()*4
	 * truncates to 0..3, giving 2..5.
	 */
	public int getRandomIndex(int min, int max) {
		return (int)(Math.random() * (max - min + 1)) + min;
		}

	@Override
	void onLoadResource() {

	}

	@Override
	void onAttach() {

	}

	/**
	 * Reset vi tri photo
	 */
	public void resetPositionPhoto(float pW, float pH) {
		if (photo != null) {

			// Centers the photo by its unscaled size, so a scaled or rotated photo is placed as if
			// its scale were 1.
			float pXAdd = getWidth() / 2 - photo.getWidth() / 2;
			float pYAdd = getHeight() / 2 - photo.getHeight() / 2;
			photo.setPosition(pXAdd, pYAdd);
		}

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (isTouch) {
			if (pSceneTouchEvent.isActionDown()) {
				// Any press, empty or not, marks this rectangle as the selected one in the manager
				// before the photo or no-photo branch runs.
				mManagerRectanglePhoto.setmRectanglePhotoSeleted(this);
				isTouchRectanglePhoto = true;
			}
			if (photo == null) {
				// With no photo, a press shows a pressed state; only a release that follows a
				// press on this rectangle opens the chooser.
				if (pSceneTouchEvent.isActionDown()) {
					this.setColor(Color.RED);
					btnAdd.setScale(1.1f);
					isDown = true;
				} else if (pSceneTouchEvent.isActionUp() && isDown) {
					this.setColor(mColor);
					btnAdd.setScale(1f);
					isDown = false;

					UtilLib.handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							// The shared flag is set before the dialog is shown, so a second
							// release cannot open a second chooser.
							if (!DialogChoosePhoto.isShowDialogChoosePhoto) {

								DialogChoosePhoto.isShowDialogChoosePhoto = true;
								DialogChoosePhoto mDialogChoosePhoto = new DialogChoosePhoto(
										RectanglePhoto.this.mainActivity);
								mDialogChoosePhoto.show();
							}
						}
					});

					this.mainActivity.rectangleTextAndSticker
							.hideRectangBorderAndButtonDeleted();
					isTouchRectanglePhoto = false;
				}
				// Touches on an empty rectangle are always consumed, so areas below it do not
				// receive them.
				return true;
			} else {
				return touchPhoto(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		}
		return false;
	}

	boolean touchPhoto(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Pressing the photo hands it to the tools and dims the frame's photo sprite to 0.7
			// for as long as the finger is down.
			if (onSetSpriteForTools != null) {
				onSetSpriteForTools.onSetSpriteForTools(photo, AppConst.TYPE_PHOTO);
				if (mainActivity.rectangleFrame.mSpritePhoto != null) {
					mainActivity.rectangleFrame.mSpritePhoto.setAlpha(0.7f);
				}
			}
			isTouchRectanglePhoto = true;
			if (pSceneTouchEvent.getPointerID() == 0) {
				mode = DRAG;
				lastEvent = null;
				// The current and previous positions start equal, so the first move drags by the
				// distance moved since this press.
				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
				pTouchAreaLocalXOld = pTouchAreaLocalX;
				pTouchAreaLocalYOld = pTouchAreaLocalY;

				mScaleX = photo.getScaleX();
				mScaleY = photo.getScaleY();
			} else if (pSceneTouchEvent.getPointerID() == 1) {
				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
				// A second finger switches to zoom only if it is more than 10 px from the first;
				// otherwise the mode stays DRAG.
				oldDist = spacing();
				if (oldDist > 10f) {
					mode = ZOOM;
				}
				// A non-null lastEvent means two fingers are down, and it enables rotation on
				// later move events.
				lastEvent = new float[4];
				lastEvent[0] = pTouchAreaLocalX1;
				lastEvent[1] = pTouchAreaLocalX2;
				lastEvent[2] = pTouchAreaLocalY1;
				lastEvent[3] = pTouchAreaLocalY2;
				// The starting finger angle and photo rotation are baselines; rotation later adds
				// the change in finger angle to the photo's starting rotation.
				startFingerAngle = rotation();
				startPhotoRotation = photo.getRotation();
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// Lifting either finger ends the gesture completely, so a drag does not resume with
			// the finger that stays down.
			if (pSceneTouchEvent.getPointerID() == 0) {
				mode = NONE;
				lastEvent = null;
			} else if (pSceneTouchEvent.getPointerID() == 1) {
				mode = NONE;
				lastEvent = null;
			}
			isTouchRectanglePhoto = false;
			if (mainActivity.rectangleFrame.mSpritePhoto != null) {
				mainActivity.rectangleFrame.mSpritePhoto.setAlpha(1f);
			}
			// A release returns false, so the touch is not reported as consumed.
			return false;
		} else if (pSceneTouchEvent.isActionMove()) {
			// Any move marks the work as unsaved.
			MainActivity.isSave = false;
			if (pSceneTouchEvent.getPointerID() == 0) {
				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
			} else if (pSceneTouchEvent.getPointerID() == 1) {
				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
			}

			if (mode == DRAG) {
				// Drag moves by the first finger's change since its previous move event, so the
				// photo follows that finger step by step.
				float pXMove = pTouchAreaLocalX1 - pTouchAreaLocalXOld;
				float pYMove = pTouchAreaLocalY1 - pTouchAreaLocalYOld;
				pTouchAreaLocalXOld = pTouchAreaLocalX1;
				pTouchAreaLocalYOld = pTouchAreaLocalY1;
				photo.setPosition(photo.getX() + pXMove, photo.getY() + pYMove);
			} else if (mode == ZOOM) {
				float newDist = spacing();
				if (newDist > 10f) {
					// Example: fingers start 100 px apart and are now 150 px apart, so scale is
					// 1.5 and tmp is 0.5. A baseline of 1 gives 1.5, while a baseline of 6
					// multiplies tmp by 3 and gives 7.5.
					float scale = newDist / oldDist;
					float pZoomX = 0;
					float pZoomY = 0;
					if (scale > 1) {
						float tmp = scale - 1;
						if (mScaleX > 15 || mScaleY > 15) {
							tmp = tmp * 50;
						} else if (mScaleX > 8 || mScaleY > 8) {
							tmp = tmp * 5;
						} else if (mScaleX > 5 || mScaleY > 5) {
							tmp = tmp * 3;
						}
						pZoomX = mScaleX + tmp;
						pZoomY = mScaleY + tmp;
					} else if (scale < 1) {
						// Shrinking uses smaller speed-ups than growing. If scale is exactly 1,
						// pZoomX and pZoomY stay 0.
						float tmp = 1 - scale;
						if (mScaleX > 8 || mScaleY > 8) {
							tmp = tmp * 5;
						} else if (mScaleX > 5 || mScaleY > 5) {
							tmp = tmp * 3;
						}
						pZoomX = mScaleX - tmp;
						pZoomY = mScaleY - tmp;
					}

					// A new scale is applied only when it is above ZOOM_MIN; larger values are
					// capped at ZOOM_MAX. X and Y are checked separately.
					if (pZoomX > AppConst.ZOOM_MIN) {
						if (pZoomX < AppConst.ZOOM_MIN) {
							pZoomX = AppConst.ZOOM_MIN;
						}
						if (pZoomX > AppConst.ZOOM_MAX) {
							pZoomX = AppConst.ZOOM_MAX;
						}
						photo.setScaleX(pZoomX);
					}
					if (pZoomY > AppConst.ZOOM_MIN) {
						if (pZoomY < AppConst.ZOOM_MIN) {
							pZoomY = AppConst.ZOOM_MIN;
						}
						if (pZoomY > AppConst.ZOOM_MAX) {
							pZoomY = AppConst.ZOOM_MAX;
						}
						photo.setScaleY(pZoomY);
					}
				}

				// --- x. goc ---
				if (lastEvent != null) {
					newRot = rotation();
					// Example: fingers started at 0 degrees and the photo at 10 degrees; if the
					// fingers now lie at 30 degrees, the photo turns to 40 degrees.
					float r = newRot - startFingerAngle;
					r = r + startPhotoRotation;
					photo.setRotation(r);
				}
			}

		}
		return true;
	}

	private float spacing() {
		// Distance between the last known positions of the two fingers, in the rectangle's local
		// units.
		float x = pTouchAreaLocalX1 - pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 - pTouchAreaLocalY2;
		return (float) Math.sqrt(x * x + y * y);
	}

	private float rotation() {
		double delta_x = (pTouchAreaLocalX1 - pTouchAreaLocalX2);
		double delta_y = (pTouchAreaLocalY1 - pTouchAreaLocalY2);
		// Angle of the line from the second finger to the first, from -180 to 180 degrees.
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	public void reLoad(final Uri mImageCaptureUri) {
		UtilLib.showLoading(mainActivity);
		UtilLib.doBackGround(new IDoBackGround() {
			Bitmap bitmap;

			@Override
			public void onDoBackGround(boolean isCancelled) {
				bitmap = getBimapFromUri(mImageCaptureUri);
			}

			@Override
			public void onCompleted() {
				// The scene changes here, on the thread that handles its touches. If the bitmap
				// cannot be read, the rectangle is left as it was. The loading indicator is hidden
				// in either case.
				if (bitmap != null) {
					reLoad(bitmap);
					removeBtnAdd();
					RectanglePhoto.this.setColor(Color.TRANSPARENT);
					MainActivity.isSave = false;
				}
				UtilLib.hideLoading();
			}

		});

	}

	public Bitmap getBimapFromUri(Uri mImageCaptureUri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size and builds no pixels, so the sampling
			// choice below costs no memory.
			options.inJustDecodeBounds = true;
			InputStream in = mainActivity.getContentResolver()
					.openInputStream(mImageCaptureUri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;
			Bitmap b = null;

			options.inJustDecodeBounds = false;
			// An image wider than 1.5 screen widths or taller than 1.5 screen heights is decoded
			// at half width and half height. On a 720 px wide screen, a 4000 px wide image decodes
			// to 2000 px, and scaleBitmap then cuts it to 720 px.
			if (imageWidth > ConfigScreen.SCREENWIDTH * 1.5f
					|| imageHeight > ConfigScreen.SCREENHEIGHT * 1.5f) {
				options.inSampleSize = 2;
				in = mainActivity.getContentResolver().openInputStream(
						mImageCaptureUri);
				b = BitmapFactory.decodeStream(in, null, options);
			} else {
				in = mainActivity.getContentResolver().openInputStream(
						mImageCaptureUri);
				b = BitmapFactory.decodeStream(in);
			}
			in.close();
			return scaleBitmap(b);
		} catch (Exception e) {
			L.e("getBimapFromUri = " + e.toString());
		}
		return null;
	}

	public void reLoad(Bitmap pBitmap) {
		// The old textures are unloaded and the old sprite removed before the new one is made, so
		// only one photo is ever attached.
		for (int i = 0; i < mListBitmapTextureAtlas.size(); i++) {
			mListBitmapTextureAtlas.get(i).unload();
		}
		mListBitmapTextureAtlas.clear();
		if (photo != null) {
			mainActivity.removeEntity(photo);
			photo = null;
		}

		photoITR = loadITextureRegion(pBitmap);
		float pX = getWidth() / 2 - photoITR.getWidth() / 2;
		float pY = getHeight() / 2 - photoITR.getHeight() / 2;
		// The new sprite is centered at the bitmap's natural size, with its scale reset to 1.
		photo = new Sprite(pX, pY, photoITR, mVertexBufferObjectManager);
		photo.setAlpha(0);
		// Fades the photo in from alpha 0 to 1 over 0.3 seconds.
		AlphaModifier alphaModifier = new AlphaModifier(0.3f, 0f, 1f);
		photo.registerEntityModifier(alphaModifier);
		this.attachChild(photo);

		if (onSetSpriteForTools != null) {
			onSetSpriteForTools.onSetSpriteForTools(photo, AppConst.TYPE_PHOTO);
		}
	}

	/**
	 * photoBlurITR must already be set. The blur sprite covers the whole rectangle while keeping
	 * its aspect ratio.
	 */
	void addPhotoBlur() {
		if (photoBlur != null) {
			mainActivity.removeEntity(photoBlur);
			photoBlur = null;
		}

		float pW = getWidth();
		// Example: a 400x600 rectangle and a 1000x500 texture give 400x200, which is too short, so
		// the size becomes 1200x600 placed at (-400, 0).
		float pH = pW * photoBlurITR.getHeight() / photoBlurITR.getWidth();
		if (pH < getHeight()) {
			pH = getHeight();
			pW = pH * photoBlurITR.getWidth() / photoBlurITR.getHeight();
		}
		float pX = getWidth() / 2 - pW / 2;
		float pY = getHeight() / 2 - pH / 2;

		photoBlur = new Sprite(pX, pY, pW, pH, photoBlurITR,
				mVertexBufferObjectManager);
		this.attachChild(photoBlur);
	}

	ITextureRegion loadITextureRegion(Bitmap pBitmap) {
		// The atlas matches the bitmap's size exactly and holds one region at its origin.
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(
				mainActivity.getTextureManager(), pBitmap.getWidth(),
				pBitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(
						bitmapTextureAtlas,
						getAtlasBitmap(pBitmap.getWidth(), pBitmap.getHeight(),
								pBitmap), 0, 0);
		bitmapTextureAtlas.load();
		mListBitmapTextureAtlas.add(bitmapTextureAtlas);
		return mITextureRegion;
	}

	public Bitmap scaleBitmap(Bitmap mBitmap) {
		// Only bitmaps wider than 1.5 screen widths are resized: their width becomes the screen
		// width and their height keeps the aspect ratio. All others are returned unchanged.
		if (mBitmap.getWidth() > ConfigScreen.SCREENWIDTH * 1.5f) {
			int scaleWidth = ConfigScreen.SCREENWIDTH;
			int scaleHeight = (int) (mBitmap.getHeight() * ((float) scaleWidth / (float) mBitmap
					.getWidth()));
			if (mBitmap.getWidth() > scaleWidth) {
				return Bitmap.createScaledBitmap(mBitmap, scaleWidth,
						scaleHeight, true);
			} else if (mBitmap.getWidth() < ConfigScreen.SCREENWIDTH / 8) {
				scaleWidth = ConfigScreen.SCREENWIDTH / 8;
				scaleHeight = (int) (mBitmap.getHeight() * ((float) scaleWidth / (float) mBitmap
						.getWidth()));
				return Bitmap.createScaledBitmap(mBitmap, scaleWidth,
						scaleHeight, true);
			}

		}
		return mBitmap;
	}

	void removeBtnAdd() {
		if (btnAdd != null) {
			mainActivity.removeEntity(btnAdd);
			btnAdd = null;
		}
	}

	public OnSetSpriteForTools getOnSetSpriteForTools() {
		return onSetSpriteForTools;
	}

	public void setOnSetSpriteForTools(
			OnSetSpriteForTools pOnSetSpriteForTools) {
		this.onSetSpriteForTools = pOnSetSpriteForTools;
	}

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	/**
	 * Current gesture: NONE after a release, DRAG after the first finger goes down, ZOOM after a
	 * second finger lands more than 10 px away.
	 */
	private int mode = NONE;
	/**
	 * Finger distance when the second finger went down; pinch scale is the current distance
	 * divided by this.
	 */
	private float oldDist = 1f;
	/** Xu ly xoay anh */
	private float startFingerAngle = 0f;
	private float newRot = 0f;
	private float[] lastEvent = null;
	float startPhotoRotation = 0;
	/**
	 * Latest local coordinates of the first finger, pointer 0; the X2 and Y2 fields hold those of
	 * the second finger, pointer 1.
	 */
	float pTouchAreaLocalX1;
	float pTouchAreaLocalY1;
	float pTouchAreaLocalX2;
	float pTouchAreaLocalY2;

	/**
	 * True between a press and a release on an empty rectangle, so a release that began elsewhere
	 * does not open the chooser.
	 */
	boolean isDown = false;
}
