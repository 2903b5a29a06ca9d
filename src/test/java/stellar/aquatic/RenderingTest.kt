/*
 * Draws the mod's entities through the game's render dispatcher into a recording buffer source,
 * then checks the poses and textures it captured. draw renders one entity and returns the buffer,
 * whose drawn list holds one entry per part. dir, turn and tilt turn a part's pose into a
 * direction, into an angle against the body, or into the body's nose pitch in degrees. One test
 * checks tail sway, flopping, the jaw, the baby's offset, smoothed tilt, name tags and the arrow's
 * orientation; the other checks which model the sturgeon renderer installs.
 */
package stellar.aquatic

import com.mojang.blaze3d.vertex.PoseStack
import kotlin.math.*
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.LivingEntityRenderer
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.block.Blocks
import org.joml.Vector3f
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import stellar.aquatic.client.renderer.entity.sturgeon.SturgeonRenderer
import stellar.aquatic.content.entity.sturgeon.SturgeonEntity
import stellar.aquatic.content.entity.sturgeon.SturgeonVariant.SWAMP
import stellar.aquatic.index.AquaticEntities
import stellar.example.Example

class RenderingTest {
    private val dispatcher = Minecraft.getInstance().entityRenderDispatcher
    private val level = ServerLevel().apply { Example.load() }

    private fun <T : Entity> spawn(type: EntityType<T>, y: Double) = type.create(level)!!.apply { setPos(0.5, y, 0.5); level.addFreshEntity(this) }
    /**
     * Renders at partial tick 1 by default, so the current tick's state is drawn without blending
     * toward the previous one.
     */
    private fun draw(e: Entity, partial: Float = 1f) = MultiBufferSource().apply { dispatcher.render(e, partial, PoseStack(), this, 0) }
    private fun MultiBufferSource.dir(part: String, x: Float, y: Float, z: Float) =
        drawn.first { it.what == part }.pose.transformDirection(Vector3f(x, y, z)).normalize()
    /**
     * The angle in radians between the body's and the part's images of the same vector; 0 means
     * the part is aligned with the body.
     */
    private fun MultiBufferSource.turn(part: String, y: Float, z: Float) = dir("body", 0f, y, z).angle(dir(part, 0f, y, z))
    /**
     * The pitch of the body's forward axis, -Z, taken as the asin of its height.
     */
    private fun MultiBufferSource.tilt() = Math.toDegrees(asin(dir("body", 0f, 0f, -1f).y.toDouble()))

    @Test
    fun `the registered renderers draw the fish and the arrow`() {
        // Water fills y 60 to 64, so fish at 64.2 are in water and fish at 70 are on land.
        for (y in 60..64) level.setBlock(BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 3)
        val types = with(AquaticEntities) { listOf(sturgeon.get(), swordfish.get(), piranha.get()) }
        val wet = types.map { spawn(it, 64.2) }
        val dry = types.map { spawn(it, 70.0) }
        val adult = wet[0] as SturgeonEntity
        val baby = (dry[0] as SturgeonEntity).apply { isBaby = true; variant = SWAMP }
        val arrow = spawn(AquaticEntities.piranhaArrow.get(), 80.0).apply { shoot(1.0, 0.5, 0.0, 1f, 0f) }
        wet[2].handleEntityEvent(4) // a bite
        repeat(5) { level.tick() }
        (wet + dry).forEach { it.xo = it.x; it.yo = it.y; it.zo = it.z }

        // Swimming sways the tail (age 6); flopping lays the body on its side; a bite opens the jaw.
        for (e in wet) assertEquals(0.3f * abs(sin(6 * 0.4f)), draw(e).turn("tail", 0f, 1f), 1e-4f)
        // Only fish out of water lie on their side, with the body's x axis close to vertical.
        for (e in wet + dry) assertEquals(e in dry, abs(draw(e).dir("body", 1f, 0f, 0f).y) > 0.9f)
        assertEquals(0.7f, draw(wet[2]).turn("jaw", 1f, 0f), 1e-4f)

        // At half scale, the baby's offset out of water is halved.
        fun check(e: Entity, file: String, at: Vector3f) = with(draw(e).drawn[0]) {
            assertEquals(loc("textures/entity/fish/sturgeon/$file"), texture)
            assertTrue(pose.getTranslation(Vector3f()).distance(at) < 0.01f)
        }
        check(adult, "green.png", Vector3f())
        check(baby, "swamp_baby.png", Vector3f(0.1f, 0.05f, 0f))

        // Rising 0.5 a tick tilts the nose up through the smoothing, to 65 degrees.
        adult.yo = adult.y - 0.5
        // The first draw after a 0.5 rise tilts only 16 degrees through the smoothing. 20 more
        // draws settle the tilt at 130 times the rise, 65 degrees up or down.
        assertEquals(16.0, draw(adult).tilt(), 1e-3)
        for (rise in listOf(0.5, -0.5)) {
            adult.yo = adult.y - rise
            repeat(20) { draw(adult) }
            assertEquals(130 * rise, draw(adult).tilt(), 1e-3)
        }

        adult.setCustomName(Component.literal("Sturgeon"))
        // A custom name alone draws no tag; the tag appears once the crosshair is on the fish.
        assertTrue(draw(adult).drawn.none { it.what == "name_tag" })
        dispatcher.crosshairPickEntity = adult
        assertTrue(draw(adult).drawn.any { it.what == "name_tag" })

        // The arrow's tip follows its yaw and pitch between ticks; it wobbles while shaking.
        arrow.yRotO = arrow.yRot - 30
        fun tip(partial: Float) = draw(arrow, partial).dir("shaft", 0f, 0f, -1f)
        // The expected pitch halfway through the tick is the average of the old and current
        // values.
        val along = Vector3f(0f, 0f, 1f).rotateX(Math.toRadians(-(arrow.xRotO + arrow.xRot) / 2.0).toFloat())
        // At partial 0.5, the yaw is halfway from yRot - 30 to yRot, so yRot - 15.
        assertTrue(tip(0.5f).distance(along.rotateY(Math.toRadians(arrow.yRot - 15.0).toFloat())) < 1e-4f)
        val still = tip(0f)
        arrow.shakeTime = 3
        // A shake time of 3 turns the tip by 3 sin 9 degrees from its still pose.
        assertEquals(Math.toRadians(3 * sin(9.0)), tip(0f).angle(still).toDouble(), 1e-4)
    }

    @Test
    fun `the sturgeon renderer keeps the base model field in step with its choice`() {
        val adult = spawn(AquaticEntities.sturgeon.get(), 0.0)
        val baby = spawn(AquaticEntities.sturgeon.get(), 0.0).apply { isBaby = true }
        val renderer = dispatcher.getRenderer(adult) as SturgeonRenderer
        // Reads LivingEntityRenderer's private model field through reflection.
        val field = LivingEntityRenderer::class.java.getDeclaredField("model").apply { isAccessible = true }
        // Drawing baby, adult, then baby checks that the swap works in both directions.
        for ((e, model) in listOf(baby to renderer.baby, adult to renderer.default, baby to renderer.baby)) {
            draw(e)
            assertSame(model, field.get(renderer))
        }
    }
}
