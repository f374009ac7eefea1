/*
 * Base class for the game's screens, driven by a GDirectedGame. On show it sets the stage clear
 * color, clears the stage listeners, and installs a gesture capture listener and an input listener
 * that forward events to overridable g-prefixed hooks. It then calls the subclass init and
 * registers the back-key handler. render calls run and then draws the stage. hide clears all
 * layers, calls dispose and saves time through MyData. Subclasses implement run, init and dispose
 * and override only the hooks they need.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.transitions.GTransition;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyGamePause;
import com.sg.synefen.gameLogic.scene.group.MyExit;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

public abstract class GScreen implements Screen {
	/**
	 * Static, so one pair of values is shared by every screen.
	 */
	public static int viewportW, viewportH; // 适配之后的长和宽

	/**
	 * Applied to the stage only in show, so a color set later takes effect on the next show.
	 */
	private Color color = new Color(0, 0, 0, 1);
	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isDebug = false;

	public GDirectedGame game;
	/**
	 * Must be set before isTransitionEnd or either setScreen is called, because those methods use
	 * game directly.
	 */
	protected void setGameInstance(GDirectedGame game) {
		this.game = game;
	}

	public boolean isTransitionEnd() {
		return game.isTransitionEnd();
	}

	public void setScreen(GScreen nextScreen, GTransition transition) {
		game.setScreen(nextScreen, transition);
	}
	
	public void setScreen(GScreen nextScreen) {
		game.setScreen(nextScreen);
	}
	
	@Override
	public void render(float delta) {
		// run goes first so that logic changed in this frame is drawn in the same frame.
		run();
		GStage.render();
	}

	public void debugPaint(String s) {
		if (isDebug) {
			System.out.println(s);
		}
	}
	@Override
	public void resize(int width, int height) {
		GStage.setViewport(width, height);
	}

	@Override
	public void show() {
		// The stage listeners are cleared before this screen adds its own. init runs once the
		// input listeners exist, and the back-key handler is registered last.
		GStage.setClearColor(color);
		GStage.clearListeners();
		initGestureProcessor();
		initInputProcessor();
		init();

		addBackListener();
	}

	@Override
	public void hide() {
		// Layers are cleared before the subclass dispose runs, and the time is saved each time the
		// screen is hidden.
		GStage.clearAllLayers();
		dispose();
		MyData.saveTime();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	public abstract void run();

	public abstract void init();

	public abstract void dispose();

	private void initGestureProcessor() {
		// Added as a capture listener, so gestures reach the hooks in the capture phase, before
		// the target actors' own listeners.
		GStage.getStage().addCaptureListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				gFling(velocityX, velocityY, button);
			}

			@Override
			public boolean longPress(Actor actor, float x, float y) {
				return gLongPress(x, y);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				gPan(x, y, deltaX, deltaY);
			}

			@Override
			public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
				gPinch(initialPointer1, initialPointer2, pointer1, pointer2);
			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				gTap(x, y, count, button);
			}

			@Override
			public void zoom(InputEvent event, float initialDistance, float distance) {
				gZoom(initialDistance, distance);
			}
		});
	}

	private void initInputProcessor() {
		GStage.getStage().addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				return gKeyDown(keycode);
			}

			@Override
			public boolean keyTyped(InputEvent event, char character) {
				return gKeyTyped(character);
			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return gKeyUp(keycode);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// An InputListener receives a touch's touchDragged and touchUp only if it returned
				// true from touchDown. A subclass must therefore return true from gTouchDown for
				// gTouchDragged and gTouchUp to be called. Coordinates are truncated, so 12.9
				// becomes 12.
				return gTouchDown((int) x, (int) y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				gTouchDragged((int) x, (int) y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				gTouchUp((int) x, (int) y, pointer, button);
			}

			@Override
			public boolean mouseMoved(InputEvent event, float x, float y) {
				return gMouseMoved(event, x, y);
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				gEnter(event, x, y, pointer, fromActor);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				gExit(event, x, y, pointer, toActor);
			}

			@Override
			public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
				// Only amountY is passed on, truncated to int, so a scroll of 0.5 arrives as 0.
				return gScrolled(event, x, y, (int) amountY);
			}
		});
	}

	public boolean isTouched() {
		return Gdx.input.isTouched();
	}

	public boolean isTouched(int pointer) {
		return Gdx.input.isTouched(pointer);
	}

	/**
	 * These read raw input coordinates with y counted from the top of the screen, not the stage
	 * coordinates that the hooks receive.
	 */
	public int getX(int pointer) {
		return Gdx.input.getX(pointer);
	}

	public int getY(int pointer) {
		return Gdx.input.getY(pointer);
	}

	public boolean isJustTouched() {
		return Gdx.input.justTouched();
	}

	public int getX() {
		return Gdx.input.getX();
	}
	
	public int getY() {
		return Gdx.input.getY();
	}
	public static boolean isKeyPressed (int key) {
		return Gdx.input.isKeyPressed(key);
	}
	
	/**
	 * Each default returns false, meaning not handled.
	 */
	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	public boolean gKeyTyped(char character) {
		return false;
	}

	public boolean gTouchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean gTouchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean gMouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	public void gEnter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		
	}

	public void gExit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		
	}

	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		return false;
	}

	/**
	 * The gesture defaults only print, and only when isDebug is true. Their results are ignored,
	 * except gLongPress, which the listener returns.
	 */
	public boolean gFling(float velocityX, float velocityY, int button) {
		debugPaint("fling 翻页动作 .............");
		return false;
	}

	public boolean gLongPress(float x, float y) {
		debugPaint("longPress 长按 .............");
		return false;
	}

	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		debugPaint("pan 划屏动作.............");
		return false;
	}

	public boolean gPinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		debugPaint("pan 手指捏的动作.............");
		return false;
	}

	public boolean gTap(float x, float y, int count, int button) {
		debugPaint("tap 快速点击动作............." + count);
		return false;
	}

	public boolean gZoom(float initialDistance, float distance) {
		debugPaint("zoom.............");
		return false;
	}


	public void addBackListener() {
		GDevice.setDeviceKeyListener(new int[] { },new GDevice.GDeviceKeyListener(true, false) {
			@Override
			public void runMenuKey() {
			}

			@Override
			public void runCustomKey(int keyCode) {
				
			}

			@Override
			public void runBackKey() {
				// The back key is ignored in teach mode, while the exit-pause flag is set, or
				// before loading finishes.
				if(MyGamePlayData.modeType == MyConstant.ModeType.teach||MyExit.isexitPause||!MyGamePlayData.isFinishLoading){
					return;
				}
				//自制退出
				if(!MyLabelText.isExit){
					// With isExit false, outside play the back key adds the MyExit dialog to the
					// most layer. During play it opens a MyGamePause instead.
					if (!MyGamePlayData.isPlay) 
					{
						GStage.addToLayer(GLayer.most, new MyExit());
					}
					else
					{
						// 游戏还没暂停，先暂停游戏
						new MyGamePause() 
						{
							@Override
							public void toMean() 
							{
								// Every listed mode leads to the same main menu screen, and any
								// other value does nothing. tempMODE is reset to null afterwards
								// so the next pause does not reuse it.
								switch (MyGamePause.tempMODE) 
								{
								case GourdLegend:
									setScreen(new MyMainMenu());
									break;
								case endLess:
									setScreen(new MyMainMenu());
									break;
								case inferno:
									setScreen(new MyMainMenu());
									break;
								case teach:
									setScreen(new MyMainMenu());
									break;
								default:
									break;
								}
								MyGamePause.tempMODE = null;
							}
						};
					}
					
				}else{
					// With isExit set, the special-exit flag decides what happens. If it is set,
					// outside play the platform exit is called at once, and during play the same
					// pause dialog opens. If it is not set, the game is paused through MyFail and
					// the ui layer, and exit is called whatever the play state.
					if(MyLabelText.isSpecialExitGame){
						if (!MyGamePlayData.isPlay) 
						{
								GMain.payInter.exit();
							
						}
						else
							{
								// 游戏还没暂停，先暂停游戏
								new MyGamePause()
								{
									@Override
									public void toMean() 
									{
										switch (MyGamePause.tempMODE) 
										{
										case GourdLegend:
											setScreen(new MyMainMenu());
											break;
										case endLess:
											setScreen(new MyMainMenu());
											break;
										case inferno:
											setScreen(new MyMainMenu());
											break;
										case teach:
											setScreen(new MyMainMenu());
											break;
										default:
											break;
										}
										MyGamePause.tempMODE = null;
									}
								};
							}
					}else{
						// 暂停游戏后退出
						MyFail.setPause();
						GStage.getLayer(GLayer.ui).setPause(true);// 弹出层，背景游戏暂停，假象
						GMain.payInter.exit();
					}
				}
			}
		});
	}

}
