/*
 * Animates soft white dots that drift in from just outside the four edges of the view. A repeating
 * ValueAnimator serves only as a frame clock: each update invalidates the view, and each 4-second
 * repeat adds one particle per emitter. On every draw, a particle's position comes from its spawn
 * fraction, a fixed velocity and the seconds since it was first drawn; particles that have left
 * the screen are removed. Only resume() starts the animator, and pause() and resume() together
 * measure a stopped interval that older particles subtract from their elapsed time.
 */
package com.rensalio.obdenor.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ParticleSystemView extends View implements Animator.AnimatorListener {

	/**
	 * The left and right emitters pass this full value to their particles; the top and bottom
	 * emitters pass half of it.
	 */
	private static final float EARTH_GRAVITY = 9.81f;
	private static final float MINIMUM_PARTICLE_RADIUS = 4f;
	private static final float MAXIMUM_PARTICLE_RADIUS = 16f;

	private static final double MINIMUM_PARTICLE_ALPHA = 0.2d;
	private static final double MAXIMUM_PARTICLE_ALPHA = 0.5d;

	/**
	 * Speeds are absolute pixels per second, while spawn positions are fractions of the canvas, so
	 * travel time across the view grows with its size.
	 */
	private static final double MINIMUM_PARTICLE_SPEED_IN_PIXELS_PER_SECOND = 80d;
	private static final double MAXIMUM_PARTICLE_SPEED_IN_PIXELS_PER_SECOND = 100d;

	private ValueAnimator animator;

	private RectF rectF;
	private Paint paint;

	private Collection<Emitter> emitters;
	private Collection<Particle> particles;

	private int whiteTransparent;

	/**
	 * Wall-clock milliseconds of the latest pause(). It stays 0 until the first pause, so resume()
	 * skips the gap calculation before then.
	 */
	private long pauseTime;
	private double elapsedPauseTimeInSeconds;
	
	public ParticleSystemView(final Context context) {
		super(context);
		init();
	}

	public ParticleSystemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ParticleSystemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		if (particles != null) {
			// draw particles
			canvas.save();
			drawParticles(canvas);
			canvas.restore();
		}

		super.onDraw(canvas);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		emitNewParticles();
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// not used
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// not used
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// not used
	}

	public void pause() {
		animator.cancel();
		pauseTime = System.currentTimeMillis();
	}

	public void resume() {
		if (pauseTime > 0) {
			// For example, a pause at 10,000 ms and a resume at 13,500 ms give 3.5 s. Each resume
			// replaces the previous value rather than adding to it.
			elapsedPauseTimeInSeconds = System.currentTimeMillis() * 0.001d - pauseTime * 0.001d;
		}
		animator.start();
	}

	private void drawParticles(final Canvas canvas) {
		// particle positions are relative to the canvas size
		final int width = canvas.getWidth();
		final int height = canvas.getHeight();

		// One timestamp per frame keeps all particles on the same clock.
		final long now = System.currentTimeMillis();

		final Iterator<Particle> iterator = particles.iterator();
		while (iterator.hasNext()) {
			final Particle particle = iterator.next();
			float dx = particle.x * width;
			float dy = particle.y * height;
			final float radius = particle.radius;

			// A startTime of 0 means the particle has not been drawn yet. Its first frame places
			// it at the spawn point, and its clock starts there rather than at creation.
			if (particle.startTime == 0) {
				particle.startTime = now;
			} else {
				double elapsedTimeInSeconds = now * 0.001d - particle.startTime * 0.001d;

				// correct for elapsed pause time
				if (particle.startTime < pauseTime) {
					elapsedTimeInSeconds -= elapsedPauseTimeInSeconds;
				}

				dx += particle.getHorizontalDisplacement(elapsedTimeInSeconds);
				// Screen y grows downward, so upward displacement is subtracted. For a top-emitter
				// particle at angle -π/2, speed 90 and gravity 4.905, t = 1 s gives -90 - 2.45 =
				// -92.45, so dy grows by about 92 px and the dot moves down.
				dy -= particle.getVerticalDisplacement(elapsedTimeInSeconds);
			}

			rectF.set(dx - radius, dy - radius, dx + radius, dy + radius);
			if (particle.isOffScreen(rectF, width, height)) {
				// Removing through the iterator is what allows deletion during this loop without a
				// ConcurrentModificationException.
				iterator.remove();
				continue;
			}

			// The gradient is opaque-most at the centre, alpha-0.1 at half the radius and fully
			// transparent at the edge, so each dot has no hard rim.
			paint.setShader(
					new RadialGradient(
							dx,
							dy,
							radius, new int[] {
									particle.centerColor,
									particle.middleColor,
									whiteTransparent
							}, new float[] {
									0f,
									0.5f,
									1f
							},
							Shader.TileMode.CLAMP
					)
			);

			canvas.drawOval(rectF, paint);
		}
	}

	private void emitNewParticles() {
		if (particles == null) {
			particles = new ArrayList<>();
		}

		for (Emitter emitter : emitters) {
			particles.add(newParticle(emitter));
		}
	}

	private void init() {
		setupAnimator();
		setupDrawers();
		setupEmitters();
		// This seeds a first batch of particles before the animator's first repeat adds more.
		emitNewParticles();
	}

	private Particle newParticle(final Emitter emitter) {
		return new Particle(
				(float) newRandomBetween(emitter.minX(), emitter.maxX()),
				(float) newRandomBetween(emitter.minY(), emitter.maxY()),
				newRandomBetween(emitter.minAngle(), emitter.maxAngle()),
				newRandomBetween(
						MINIMUM_PARTICLE_SPEED_IN_PIXELS_PER_SECOND,
						MAXIMUM_PARTICLE_SPEED_IN_PIXELS_PER_SECOND
				),
				emitter.gravity,
				newRandomBetween(
						MINIMUM_PARTICLE_ALPHA,
						MAXIMUM_PARTICLE_ALPHA
				),
				(float) newRandomBetween(
						MINIMUM_PARTICLE_RADIUS,
						MAXIMUM_PARTICLE_RADIUS
				)
		);
	}

	private double newRandomBetween(final double min, final double max) {
		// The result is uniform in [min, max), because Math.random() never returns 1.
		return min + (Math.random() * (max - min));
	}

	private void setupAnimator() {
		animator = new ValueAnimator();
		// Both values are 0 and are never read. The animator exists only for its update and repeat
		// callbacks.
		animator.setIntValues(0, 0);
		animator.setDuration(4000L);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addListener(this);
		animator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(final ValueAnimator animation) {
						ParticleSystemView.this.invalidate();
					}
				}
		);
	}

	private void setupDrawers() {
		rectF = new RectF();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		whiteTransparent = ColorUtils.setAlphaComponent(Color.WHITE, 0);
	}

	private void setupEmitters() {
		emitters = new ArrayList<>();
		// The left emitter spawns at x = -0.05, just past the left edge, with y spread from 0.15
		// to 0.85 and headings of 0 ± 75°. The other three mirror this for the top, right and
		// bottom edges.
		emitters.add(new Emitter(-0.05f, 0f, 0.5f, 0.7f, 0d, Math.toRadians(150d), EARTH_GRAVITY));
		emitters.add(new Emitter(0.5f, 0.5f, -0.05f, 0f, 0.5d * -Math.PI, Math.toRadians(150d), 0.5f * EARTH_GRAVITY));
		emitters.add(new Emitter(1.05f, 0f, 0.5f, 0.7f, Math.PI, Math.toRadians(150d), EARTH_GRAVITY));
		emitters.add(new Emitter(0.5f, 0.5f, 1.05f, 0f, 0.5d * Math.PI, Math.toRadians(150d), 0.5f * EARTH_GRAVITY));
	}

	private class Emitter {

		private final float x;
		private final float xRange;
		private final float y;
		private final float yRange;
		private final double angle;
		private final double angleRange;
		private final float gravity;

		/**
		 * x and y are fractions of the canvas, and angles are in radians. Each range is a full
		 * width centred on its value, so min and max sit half a range either side.
		 */
		private Emitter(final float x, final float xRange, final float y, final float yRange, final double angle, final double angleRange, final float gravity) {
			this.x = x;
			this.xRange = xRange;

			this.y = y;
			this.yRange = yRange;

			this.angle = angle;
			this.angleRange = angleRange;

			this.gravity = gravity;
		}

		private double maxAngle() {
			return angle + (0.5d * angleRange);
		}

		private double minAngle() {
			return angle - (0.5d * angleRange);
		}

		private float maxX() {
			return x + (0.5f * xRange);
		}

		private float minX() {
			return x - (0.5f * xRange);
		}

		private float maxY() {
			return y + (0.5f * yRange);
		}

		private float minY() {
			return y - (0.5f * yRange);
		}
	}

	private class Particle {

		private final float x;
		private final float y;
		private final float radius;
		private final int centerColor;
		private final int middleColor;
		private final double alpha;
		private final double speed;
		private final double angle;
		private final float gravity;

		private long startTime;

		private Particle(final float x, final float y, final double angle, final double speed, final float gravity, final double alpha, final float radius) {
			this.x = x;
			this.y = y;
			this.angle = angle;
			this.radius = radius;
			this.alpha = alpha;

			// Alpha lies in 0.2–0.5, which gives 51–127 here. For example, alpha 0.3 yields a
			// centre alpha of 76 and a middle alpha of 51.
			centerColor = ColorUtils.setAlphaComponent(Color.WHITE, (int) (alpha * 255));
			middleColor = ColorUtils.setAlphaComponent(Color.WHITE, (int) ((alpha - 0.1d) * 255));

			this.speed = speed;
			this.gravity = gravity;
		}

		private float getHorizontalDisplacement(final double elapsedTimeInSeconds) {
			return (float) (speed * Math.cos(angle) * elapsedTimeInSeconds);
		}

		private float getVerticalDisplacement(final double elapsedTimeInSeconds) {
			return (float) ((speed * Math.sin(angle) * elapsedTimeInSeconds) - (0.5f * gravity * elapsedTimeInSeconds));
		}

		/**
		 * The spawn side selects which edge test is ignored. A fresh particle starts outside that
		 * edge and would otherwise be removed at once. For example, a left-emitter particle at dx
		 * = -50 with radius 16 has rect.right = -34.
		 */
		private boolean isOffScreen(final RectF rect, final int width, final int height) {
			boolean offRight = rect.right < 0;
			boolean offLeft = rect.left > width;
			boolean offBottom =  rect.bottom > height;
			boolean offTop = rect.top < 0;

			// Left-side spawns are dropped once rect.left passes the width or the particle leaves
			// vertically. The later branches treat right, top and bottom spawns the same way.
			if (x <= 0) {
				return offLeft || offBottom || offTop;
			} else if (x >= 1f) {
				return offRight || offBottom || offTop;
			} else if (y <= 0) {
				return offRight || offLeft || offBottom;
			}
			
			return offRight || offLeft || offTop;
		}
	}
}
