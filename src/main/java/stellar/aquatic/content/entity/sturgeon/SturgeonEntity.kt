/*
 * Sturgeon fish entity: it picks a variant from the biome when it enters a level, keeps the swim
 * and flop animation states in step with whether it is in water, and registers its goals. Breeding
 * does not spawn a baby; it places a waterlogged caviar block on a sturdy floor below a parent.
 * The variant lives in a data attachment and is copied, with age, to and from the bucket's entity
 * data so a bucketed fish keeps both.
 */
package stellar.aquatic.content.entity.sturgeon

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.component.DataComponents
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.stats.Stats
import net.minecraft.world.entity.AgeableMob
import net.minecraft.world.entity.AnimationState
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.ExperienceOrb
import net.minecraft.world.entity.VariantHolder
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal
import net.minecraft.world.entity.ai.goal.BreedGoal
import net.minecraft.world.entity.ai.goal.FollowParentGoal
import net.minecraft.world.entity.ai.goal.PanicGoal
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal
import net.minecraft.world.entity.ai.goal.TemptGoal
import net.minecraft.world.entity.ai.util.DefaultRandomPos
import net.minecraft.world.entity.animal.Animal
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.component.CustomData
import net.minecraft.world.level.GameRules
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.level.pathfinder.PathComputationType
import net.minecraft.world.phys.Vec3
import stellar.aquatic.content.entity.AquaticSchoolingFish
import stellar.aquatic.content.entity.ai.FollowFlockLeaderGoal
import stellar.aquatic.content.entity.ai.SturgeonEatSeagrassGoal
import stellar.aquatic.index.AquaticAttachments
import stellar.aquatic.index.AquaticBlocks
import stellar.aquatic.index.AquaticEntities
import stellar.aquatic.index.AquaticItems
import stellar.ether.api.NbtExtensions
import stellar.ether.api.rendering.lerp.ExponentialResolver
import stellar.ether.api.rendering.lerp.Lerp
import stellar.ether.ether

class SturgeonEntity(type: EntityType<SturgeonEntity>, level: Level) : AquaticSchoolingFish(type, level),
    VariantHolder<SturgeonVariant> {
    init {
        // Both controls are swapped in at construction so every goal registered below steers
        // through smooth swimming turns rather than the default controls.
        moveControl = SmoothSwimmingMoveControl(this, 85, 10, 0.02f, 0.1f, true)
        lookControl = SmoothSwimmingLookControl(this, 10)
    }

    /**
     * Each tick runs exactly one of swim and flop, chosen by whether the fish is in water.
     */
    val flop = AnimationState()
    val swim = AnimationState()
    val flop2 = AnimationState()

    /**
     * Looks up the biome at the block under the fish and walks the map in insertion order; the
     * first list holding that biome sets the variant, e.g. minecraft:river gives GREEN. If nothing
     * matches, the variant is left unchanged.
     */
    override fun onAddedToLevel() {
        super.onAddedToLevel()
        val current = level().getBiome(onPos)
        biomesToVariant.forEach { (biomes, biomeVariant) ->
            biomes.forEach { biome ->
                if (current.`is`(biome)) {
                    variant = biomeVariant
                    // Non-local return out of the inline forEach: it ends onAddedToLevel, so no
                    // later list can override the match.
                    return
                }
            }
        }
    }

    /**
     * Lower numbers win, so panic (0) preempts tempting with seagrass (1), and both outrank
     * fleeing non-spectator players within 8 blocks (2).
     */
    override fun registerGoals() {
        goalSelector.addGoal(1, TemptGoal(this, 1.5, { it.`is`(Items.SEAGRASS) }, true))
        goalSelector.addGoal(0, PanicGoal(this, 1.8))
        goalSelector.addGoal(
            2,
            AvoidEntityGoal(
                this,
                Player::class.java,
                8f,
                1.6,
                1.4
            ) { EntitySelector.NO_SPECTATORS.test(it) })
        goalSelector.addGoal(3, BreedGoal(this, 1.0))
        goalSelector.addGoal(4, SturgeonEatSeagrassGoal(this, 1.0f, 16f))
        goalSelector.addGoal(5, FollowParentGoal(this, 1.0))
        goalSelector.addGoal(6, object : RandomSwimmingGoal(this, 1.0, 5) {
            override fun canUse(): Boolean {
                // Flock followers never wander on their own, which leaves their movement to
                // FollowFlockLeaderGoal.
                return !this@SturgeonEntity.isFollower && super.canUse()
            }

            override fun getPosition(): Vec3? {
                // Rerolls while the candidate is not water-pathfindable. The check i++ >= 10
                // breaks on the 11th bad candidate, so at most 10 rerolls happen; the last
                // candidate is returned even if unsuitable, or null if none was found.
                var vec3 = DefaultRandomPos.getPos(this@SturgeonEntity, 15, 15)
                var i = 0
                while (vec3 != null && !this@SturgeonEntity.level()
                        .getBlockState(BlockPos.containing(vec3)).isPathfindable(PathComputationType.WATER)
                ) {
                    if (i++ >= 10) {
                        break
                    }
                    vec3 = DefaultRandomPos.getPos(this@SturgeonEntity, 15, 15)
                }
                return vec3
            }
        })
        goalSelector.addGoal(7, FollowFlockLeaderGoal(this))
    }

    override fun tick() {
        super.tick()
        // startIfStopped keeps a running state going, so the animation only restarts when the fish
        // enters or leaves water.
        if (this.isInWater) {
            flop.stop()
            swim.startIfStopped(tickCount)
        } else {
            swim.stop()
            flop.startIfStopped(tickCount)
        }
    }

    val clientPitch = Lerp(ExponentialResolver(0.2f))

    override fun getFlopSound(): SoundEvent {
        return SoundEvents.SALMON_FLOP
    }

    /**
     * Only fish items count for breeding; seagrass merely tempts.
     */
    override fun isFood(stack: ItemStack): Boolean {
        return stack.`is`(Items.COD) || stack.`is`(Items.SALMON) || stack.`is`(Items.TROPICAL_FISH)
    }

    override fun getBreedOffspring(level: ServerLevel, otherParent: AgeableMob): AgeableMob? {
        // create may yield null, in which case null is returned unchanged.
        val offspring: SturgeonEntity? = AquaticEntities.sturgeon.get().create(level)
        offspring?.setFromBucket(true)
        return offspring
    }

    override fun getBucketItemStack(): ItemStack {
        // Babies and adults go into different bucket items.
        return if (isBaby) AquaticItems.babySturgeonBucket.create() else AquaticItems.sturgeonBucket.create()
    }

    /**
     * Replaces the live child with a caviar block. Stats and the advancement go to whichever
     * parent has a love cause, and both parents get a 6000-tick age cooldown before the search, so
     * the cooldown holds even when placement fails.
     */
    override fun spawnChildFromBreeding(level: ServerLevel, partner: Animal) {
        try {
            val serverPlayer = this.loveCause ?: partner.loveCause
            if (serverPlayer != null) {
                serverPlayer.awardStat(Stats.ANIMALS_BRED)
                CriteriaTriggers.BRED_ANIMALS.trigger(serverPlayer, this, partner, null)
            }

            // Reset the parents' states
            this.age = 6000
            partner.setAge(6000)
            this.resetLove()
            partner.resetLove()

            var attempts = 0
            val searchDepth = 32

            // Start checking from the parents' current position
            var currentSearchPos = this.blockPosition()
            var placed = false

            // Up to 8 attempts. Each scans 33 positions, from currentSearchPos down 32 blocks,
            // stopping at the world's minimum height, for the first water block over a face that
            // is sturdy on top. Example: a parent at y=60 above a stone floor at y=50 finds y=51.
            while (attempts < 8) {
                val validPos = (0..searchDepth)
                    .asSequence()
                    .map { currentSearchPos.below(it) }
                    .takeWhile { it.y >= level.minBuildHeight }
                    .find { check ->
                        val currentBlock = level.getBlockState(check)
                        val blockUnder = level.getBlockState(check.below())

                        // Check if the current position is water and the block under it allows
                        // sturgeon caviar to be placed on top
                        currentBlock.fluidState.`is`(Fluids.WATER) &&
                                blockUnder.isFaceSturdy(level, check.below(), Direction.UP)
                    }

                if (validPos == null) {
                    // Search again from a random position near this sturgeon
                    val vec = DefaultRandomPos.getPos(this, 5, 1)
                    if (vec == null) {
                        ether.warn(
                            "Could not find a valid random breeding position for {}, skipping attempt",
                            this
                        )
                    } else {
                        currentSearchPos = BlockPos.containing(vec.x, vec.y, vec.z)
                    }

                    attempts++
                    continue
                }

                // Trigger particle effects and spawn the sturgeon caviar block
                level.broadcastEntityEvent(this, 18.toByte())
                // Placed as waterlogged with DOWN set, since the chosen spot is water resting on a
                // solid face.
                val caviarState = AquaticBlocks.sturgeonCaviar.get().defaultBlockState()
                    .setValue(BlockStateProperties.WATERLOGGED, true)
                    .setValue(BlockStateProperties.DOWN, true)

                level.setBlockAndUpdate(validPos, caviarState)

                // Grants 1 to 7 experience at the parent's position, but only when the mob-loot
                // game rule is on.
                if (level.gameRules.getBoolean(GameRules.RULE_DOMOBLOOT)) {
                    val xpAmount = this.random.nextInt(7) + 1
                    level.addFreshEntity(
                        ExperienceOrb(
                            level, this.x, this.y, this.z,
                            xpAmount
                        )
                    )
                }

                placed = true
                break
            }

            // Reached after all 8 attempts found no spot; the parents keep their cooldown but no
            // caviar appears.
            if (!placed) {
                ether.warn("Failed to place sturgeon caviar block for {}", this)
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so breeding never crashes the tick, though
            // steps already done stay done.
            ether.error("An error occurred during spawnChildFromBreeding: ", e)
        }
    }

    override fun setVariant(variant: SturgeonVariant) {
        this.setData(AquaticAttachments.sturgeon_variant, variant)
    }

    override fun getVariant(): SturgeonVariant {
        return this.getData(AquaticAttachments.sturgeon_variant)
    }

    override fun loadFromBucketTag(tag: CompoundTag) {
        super.loadFromBucketTag(tag)
        // getInt gives 0 for a missing key, selecting the first entry. An out-of-range index is
        // ignored and keeps the current variant.
        val variantIndex = tag.getInt("variant")
        if (variantIndex in SturgeonVariant.entries.indices) {
            variant = SturgeonVariant.entries[variantIndex]
        }
        // A missing age reads as 0.
        setAge(tag.getInt("age"))
    }

    override fun saveToBucketTag(stack: ItemStack) {
        super.saveToBucketTag(stack)
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, stack) { nbt ->
            with(NbtExtensions) {
                // Stores the ordinal, so reordering SturgeonVariant entries changes what existing
                // buckets load as.
                nbt["variant"] = getVariant().ordinal
                nbt["age"] = getAge()
            }
        }
    }

    companion object {
        /**
         * The !! throws during companion initialisation if any listed id is malformed.
         */
        fun parse(str: String) = ResourceLocation.tryParse(str)!!

        /**
         * Biomes are matched by identifier only, so ids from absent mods simply never match.
         */
        val biomesToVariant = mapOf(
            listOf(
                "minecraft:ocean",
                "minecraft:cold_ocean",
                "minecraft:deep_frozen_ocean",
                "minecraft:deep_cold_ocean",
                "minecraft:deep_ocean",
                "minecraft:lukewarm_ocean",
                "minecraft:deep_lukewarm_ocean"
            ).map { parse(it) } to SturgeonVariant.SEA,
            listOf(
                "minecraft:swamp",
                "environmental:marsh",
                "nomansland:bog",
                "nomansland:blackwater_river"
            ).map { parse(it) } to SturgeonVariant.SWAMP,
            listOf(
                "minecraft:river",
                "minecraft:mangrove_swamp",
                "nomansland:bayou"
            ).map { parse(it) } to SturgeonVariant.GREEN
        )
    }
}
