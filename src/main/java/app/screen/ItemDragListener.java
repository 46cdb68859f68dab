/*
 * Drag handling for four draggable images on GameScreen: index picks which slot of owner.nipples
 * and owner.squirts it drives, and any other index drives slot 3. dragStart stores the pointer y,
 * drag stretches the nipple's y scale as the pointer moves down and fires one squirt per pull past
 * the limit, and dragStop restores the scale, squirt pose and pressed latch. The four branches
 * differ only in the slot, the squirt's rest angle and its jitter range.
 */
package app.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

final class ItemDragListener extends DragListener {

	public final int index;

    final GameScreen owner;

    public ItemDragListener(GameScreen target, int code) {
		index = code;
		owner = target;
	}

	@Override
	public final void dragStart(InputEvent event, float pointerX, float pointerY, int pointer) {
		switch (index) {
            case 0: {
                owner.nipples[0].dragStartY = pointerY;
                super.dragStart(event, pointerX, pointerY, pointer);
                break;
            } case 1: {
                owner.nipples[1].dragStartY = pointerY;
                super.dragStart(event, pointerX, pointerY, pointer);
                break;
            } case 2: {
                owner.nipples[2].dragStartY = pointerY;
                super.dragStart(event, pointerX, pointerY, pointer);
                break;
            } default: { // four
                owner.nipples[3].dragStartY = pointerY;
                super.dragStart(event, pointerX, pointerY, pointer);
            }
        }
	}

	@Override
	public final void dragStop(InputEvent event, float pointerX, float pointerY, int pointer) {
		// There is no finished check here, so release always returns the nipple to rest scale and
		// clears pressed, letting the next pull fire again; the squirt angle returns to the slot's
		// rest value, discarding jitter added by drag.
		switch (index) {
            case 0: {
                owner.nipples[0].setScaleY(1.0F);
                owner.squirts[0].setRotation(2.0F);
                owner.nipples[0].pressed = false;
                owner.squirts[0].setScaleX(1.0F);
                break;
            } case 1: {
                owner.nipples[1].setScaleY(1.0F);
                owner.nipples[1].pressed = false;
                owner.squirts[1].setRotation(7.0F);
                owner.squirts[1].setScaleX(1.0F);
                break;
            } case 2: {
                owner.nipples[2].setScaleY(1.0F);
                owner.nipples[2].pressed = false;
                owner.squirts[2].setRotation(-2.0F);
                owner.squirts[2].setScaleX(1.0F);
                break;
            } default: { // four
                owner.nipples[3].setScaleY(1.0F);
                owner.nipples[3].pressed = false;
                owner.squirts[3].setRotation(3.0F);
                owner.squirts[3].setScaleX(1.0F);
            }
        }
	}

	@Override
	public final void drag(InputEvent event, float pointerX, float pointerY, int pointer) {
		// scaleValue starts at 1, the rest scale, and stays there while the pointer is at or above
		// the start point.
		float scaleValue = 1.0F;
		final float ratio = 100.0F;
		switch (index) {
            case 0: {
                super.drag(event, pointerX, pointerY, pointer);
                // After the round is finished the drag is still tracked but the nipple is left
                // unchanged.
                if (!owner.finished) {
                    // Each 100 units of downward travel adds 1 to the scale, for example a pointer
                    // 30 below start gives 1.3 and one 80 below gives 1.8.
                    if (owner.nipples[0].dragStartY - pointerY > 0.0F) {
                        scaleValue = (owner.nipples[0].dragStartY - pointerY) / ratio + 1.0F;
                    }

                    // Past 1.5 the pull counts: the squirt fires only if this pull has not fired
                    // yet and the round is playing, and the scale is then clamped to 1.5.
                    if (scaleValue > 1.5F) {
                        // pressed latches the shot so holding past the limit adds progress only
                        // once per pull; dragStop clears it.
                        if (!owner.nipples[0].pressed && owner.playing) {
                            // Jitter adds up across moves, since each shot adds to the current
                            // angle; only dragStop restores the rest angle.
                            owner.squirts[0].setRotation(owner.squirts[0].getRotation() + MathUtils.random(-1, 1));
                            // The squirt flashes in over 0.1 s and out over 0.2 s.
                            owner.squirts[0].addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(0.2F)));
                            // random() is in [0, 1), so the squirt width scale falls in [1, 2).
                            owner.squirts[0].setScaleX(MathUtils.random() + 1.0F);
                            owner.game.sounds.playRandomMoan();
                            owner.nipples[0].pressed = true;
                            owner.progress++;
                        }

                        scaleValue = 1.5F;
                    }

                    // The scale never shrinks during one drag: moving back up keeps the largest
                    // stretch reached until release.
                    if (scaleValue < owner.nipples[0].getScaleY()) {
                        scaleValue = owner.nipples[0].getScaleY();
                    }

                    owner.nipples[0].setScaleY(scaleValue);
                }
                break;
            } case 1: {
                // Same steps as slot 0, for slot 1.
                super.drag(event, pointerX, pointerY, pointer);
                if (!owner.finished) {
                    if (owner.nipples[1].dragStartY - pointerY > 0.0F) {
                        scaleValue = (owner.nipples[1].dragStartY - pointerY) / ratio + 1.0F;
                    }

                    if (scaleValue > 1.5F) {
                        if (!owner.nipples[1].pressed && owner.playing) {
                            owner.squirts[1].addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(0.2F)));
                            // Jitter here is -2 to 2 degrees, wider than slot 0's -1 to 1.
                            owner.squirts[1].setRotation(owner.squirts[1].getRotation() + MathUtils.random(-2, 2));
                            owner.squirts[1].setScaleX(MathUtils.random() + 1.0F);
                            owner.game.sounds.playRandomMoan();
                            owner.nipples[1].pressed = true;
                            owner.progress++;
                        }

                        scaleValue = 1.5F;
                    }

                    if (scaleValue < owner.nipples[1].getScaleY()) {
                        scaleValue = owner.nipples[1].getScaleY();
                    }

                    owner.nipples[1].setScaleY(scaleValue);
                }
                break;
            } case 2: {
                super.drag(event, pointerX, pointerY, pointer);
                if (!owner.finished) {
                    if (owner.nipples[2].dragStartY - pointerY > 0.0F) {
                        scaleValue = (owner.nipples[2].dragStartY - pointerY) / ratio + 1.0F;
                    }

                    if (scaleValue > 1.5F) {
                        if (!owner.nipples[2].pressed && owner.playing) {
                            owner.squirts[2].addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(0.2F)));
                            // Jitter here is -3 to 3 degrees.
                            owner.squirts[2].setRotation(owner.squirts[2].getRotation() + MathUtils.random(-3, 3));
                            owner.squirts[2].setScaleX(MathUtils.random() + 1.0F);
                            owner.game.sounds.playRandomMoan();
                            owner.nipples[2].pressed = true;
                            owner.progress++;
                        }

                        scaleValue = 1.5F;
                    }

                    if (scaleValue < owner.nipples[2].getScaleY()) {
                        scaleValue = owner.nipples[2].getScaleY();
                    }

                    owner.nipples[2].setScaleY(scaleValue);
                }
                break;
            } default: { //four
                super.drag(event, pointerX, pointerY, pointer);
                if (!owner.finished) {
                    if (owner.nipples[3].dragStartY - pointerY > 0.0F) {
                        scaleValue = (owner.nipples[3].dragStartY - pointerY) / ratio + 1.0F;
                    }

                    if (scaleValue > 1.5F) {
                        if (!owner.nipples[3].pressed && owner.playing) {
                            owner.squirts[3].addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(0.2F)));
                            // Jitter here is -2 to 1 degrees.
                            owner.squirts[3].setRotation(owner.squirts[3].getRotation() + MathUtils.random(-2, 1));
                            owner.squirts[3].setScaleX(MathUtils.random() + 1.0F);
                            owner.game.sounds.playRandomMoan();
                            owner.nipples[3].pressed = true;
                            owner.progress++;
                        }

                        scaleValue = 1.5F;
                    }

                    if (scaleValue < owner.nipples[3].getScaleY()) {
                        scaleValue = owner.nipples[3].getScaleY();
                    }

                    owner.nipples[3].setScaleY(scaleValue);
                }
            }
        }
	}
  }
