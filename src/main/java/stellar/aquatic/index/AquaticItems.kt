/*
 * Declares every item of the aquatic content through the mod's registrate builder, and attaches
 * each item's language entry, model, tags and recipes as data-generation callbacks. Three entity
 * buckets, several fish foods, a swordfish weapon and a piranha arrow are built the same way: a
 * factory lambda builds the item from its properties, and a configuration block sets properties,
 * adds data and picks the creative tab. Items that depend on each other read one another through
 * the holders declared earlier in the object, such as the caviar for the sandwich recipe and the
 * raw sturgeon for the smelting recipe. The swordfish model is built from the handTransforms JSON
 * parsed when the object initialises.
 */
package stellar.aquatic.index

import com.google.gson.Gson
import com.google.gson.JsonObject
import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.advancements.Criterion
import net.minecraft.advancements.critereon.ImpossibleTrigger
import net.minecraft.core.component.DataComponents
import net.minecraft.core.dispenser.ProjectileDispenseBehavior
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.ShapedRecipeBuilder
import net.minecraft.data.recipes.ShapelessRecipeBuilder
import net.minecraft.sounds.SoundEvents
import net.minecraft.tags.ItemTags
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.food.FoodProperties
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemDisplayContext
import net.minecraft.world.item.Items
import net.minecraft.world.item.MobBucketItem
import net.minecraft.world.item.SwordItem
import net.minecraft.world.item.Tiers
import net.minecraft.world.item.component.CustomData
import net.minecraft.world.item.crafting.RecipeSerializer
import net.minecraft.world.item.crafting.SmeltingRecipe
import net.minecraft.world.level.block.DispenserBlock
import net.minecraft.world.level.material.Fluids
import net.neoforged.neoforge.client.model.generators.loaders.SeparateTransformsModelBuilder
import stellar.aquatic.Aquatic
import stellar.aquatic.content.item.piranha.PiranhaArrowItem
import stellar.aquatic.loc
import stellar.ether.api.Loadable
import stellar.ether.api.registrate.builders.ItemBuilders
import stellar.ether.api.registrate.datagen.Providers
import stellar.ether.api.registrate.datagen.providers.DataIngredient

/**
 * Each val is a registrate holder, and the item is read through get() or invoke. Data callbacks
 * only run when data is generated, so they can refer to any holder.
 */
object AquaticItems : Loadable {
    /**
     * The factory receives the built properties as `it` and passes them last to MobBucketItem,
     * which releases a sturgeon into water with the fish-bucket empty sound.
     */
    val sturgeonBucket = ItemBuilders.item(Aquatic.registrate, "sturgeon_bucket", {
        MobBucketItem(
            AquaticEntities.sturgeon.get(),
            Fluids.WATER,
            SoundEvents.BUCKET_EMPTY_FISH,
            it
        )
    }) {
        // The bucket starts with an empty BUCKET_ENTITY_DATA component, so no saved entity data is
        // attached until the game writes it when a fish is scooped.
        properties { component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY) }
        addData(Providers.LANG) { ctx -> add(ctx(), "Sturgeon in a Bucket") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
    }

    /**
     * Uses the same sturgeon entity type as the adult bucket, so only the item id and the display
     * name differ here.
     */
    val babySturgeonBucket = ItemBuilders.item(Aquatic.registrate, "baby_sturgeon_bucket", {
        MobBucketItem(
            AquaticEntities.sturgeon.get(),
            Fluids.WATER,
            SoundEvents.BUCKET_EMPTY_FISH,
            it
        )
    }) {
        properties { component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY) }
        addData(Providers.LANG) { ctx -> add(ctx(), "Baby Sturgeon in a Bucket") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
    }

    val sturgeonItem = ItemBuilders.item(Aquatic.registrate, "sturgeon_item", ::Item) {
        properties {
            // fast() shortens the eating time, and a saturation modifier of 2 with nutrition 2
            // restores more saturation per bite than the other raw fish.
            food(
                FoodProperties.Builder().fast().nutrition(2).saturationModifier(2f).build()
            )
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Sturgeon") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
        addData(Providers.ITEM_TAGS) { ctx -> add(ItemTags.FISHES).add(ctx()) }
    }

    /**
     * The caviar is a BlockItem, so using it can place the caviar block, and its food properties
     * also make it edible.
     */
    val sturgeonCaviarItem = ItemBuilders.item(Aquatic.registrate, "sturgeon_caviar", { BlockItem(AquaticBlocks.sturgeonCaviar.get(), it) }) {
        properties {
            food(
                FoodProperties.Builder().fast().nutrition(1).saturationModifier(0.5f).build()
            )
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Sturgeon caviar") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
    }

    val sturgeonCaviarSandwich = ItemBuilders.item(Aquatic.registrate, "sturgeon_caviar_sandwich", ::Item) {
        properties {
            food(
                FoodProperties.Builder().fast().nutrition(4).saturationModifier(1f).build()
            )
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Sturgeon Caviar Sandwich") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        // A two-row, one-column shaped recipe with caviar above bread yields one sandwich. The
        // unlock criterion uses the impossible trigger, so the advancement tied to this recipe
        // never fires by itself.
        addData(Providers.RECIPE) { ctx ->
            ShapedRecipeBuilder.shaped(RecipeCategory.FOOD, ctx())
                .define('c', sturgeonCaviarItem.get())
                .define('b', Items.BREAD)
                .pattern("c")
                .pattern("b")
                .unlockedBy("criterion", Criterion(CriteriaTriggers.IMPOSSIBLE, ImpossibleTrigger.TriggerInstance()))
                .save(this)
        }
        tab(Aquatic.tab)
    }


    val cookedSturgeon= ItemBuilders.item(Aquatic.registrate, "cooked_sturgeon", ::Item) {
        properties {
            food(
                FoodProperties.Builder().fast().nutrition(6).saturationModifier(1.2f).build()
            )
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Cooked Sturgeon") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        // Smelts a raw sturgeon into a cooked one for 0.35 experience over 200 ticks, which is ten
        // seconds in a standard furnace at 20 ticks per second.
        addData(Providers.RECIPE) { ctx ->
            cooking(
                DataIngredient.items(sturgeonItem()),
                RecipeCategory.FOOD,
                ctx,
                0.35f, 200,
                RecipeSerializer.SMELTING_RECIPE,
                ::SmeltingRecipe)
        }
        tab(Aquatic.tab)
    }

    // Per-perspective transforms for the handheld swordfish model
    val handTransforms: JsonObject = run {
        // The keys must match ItemDisplayContext.serializedName, because the swordfish model loop
        // looks each view up by that name. Each entry holds three-element arrays for rotation,
        // translation and scale.
        val data = """{
 "thirdperson_righthand": {
              "rotation": [ 0, -90, 55 ],
              "translation": [ 0, 4.0, 0.5 ],
              "scale": [ 0.85, 0.85, 0.85 ]
          },
          "thirdperson_lefthand": {
              "rotation": [ 0, 90, -55 ],
              "translation": [ 0, 4.0, 0.5 ],
              "scale": [ 0.85, 0.85, 0.85 ]
          },
          "firstperson_righthand": {
              "rotation": [ 0, -90, 25 ],
              "translation": [ 1.13, 3.2, 1.13 ],
              "scale": [ 0.68, 0.68, 0.68 ]
          },
          "firstperson_lefthand": {
              "rotation": [ 0, 90, -25 ],
              "translation": [ 1.13, 3.2, 1.13 ],
              "scale": [ 0.68, 0.68, 0.68 ]
          }
}
"""
        // Parsed once when the object initialises, and a malformed string would throw there and
        // stop the whole object from loading.
        Gson().fromJson(data, JsonObject::class.java)
    }


    /**
     * A stone-tier SwordItem that is also edible, because it carries food properties.
     */
    val swordfish = ItemBuilders.item(Aquatic.registrate, "swordfish_item", { SwordItem(Tiers.STONE, it) }) {
        properties {
            food(
                FoodProperties.Builder().nutrition(2).saturationModifier(2f).build()
            )
            // The attack damage bonus of 3 adds to the stone tier's own bonus. A speed of -2.4 on
            // the player's base of 4 gives 1.6 attacks per second.
            attributes(SwordItem.createAttributes(Tiers.STONE, 3, -2.4f))
            // Durability of 50 together with stacksTo(1) keeps the sword unstackable. setNoRepair
            // stops repairing it by combining two in a crafting grid.
            durability(50)
            stacksTo(1)
            setNoRepair()
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Swordfish") }
        tab(Aquatic.tab)
        // Builds two nested models, one flat and one handheld. They are combined through the
        // separate-transforms loader so that different views render different geometry.
        addData(Providers.ITEM_MODELS) {
            // Flat model for inventory, item frames and the ground
            val guiModel = nested()
                .parent(getExistingFile(mcLoc("item/generated")))
                .texture("layer0", modLoc("item/swordfish_item"))
                .texture("particle", modLoc("item/swordfish_item"))

            // A flat bonus added to every scale axis of the hand model, not a multiplier.
            val scale = 0.5f
            val handModel = nested()
                .parent(getExistingFile(mcLoc("item/handheld")))
                .texture("layer0", modLoc("item/swordfish_hand"))
                .texture("particle", modLoc("item/swordfish_item"))
                .transforms().apply {
                    // Walks every display context, but only those named in handTransforms receive
                    // values.
                    for (view in ItemDisplayContext.entries) {

                        transform(view).apply {
                            // A view with no JSON entry leaves the apply block early, so none of
                            // its values are set here before end() is called.
                            val h = handTransforms.get(view.serializedName) ?: return@apply
                            val t = h.asJsonObject.get("translation").asJsonArray
                            val s = h.asJsonObject.get("scale").asJsonArray
                            val r = h.asJsonObject.get("rotation").asJsonArray
                            translation(t[0].asFloat, t[1].asFloat, t[2].asFloat)
                            // Adds 1.5 to every scale axis only when the view is GROUND.
                            val groundExtra = if (view == ItemDisplayContext.GROUND) 1.5f else 0f
                            // Each axis gets scale plus groundExtra added to the JSON value rather than
                            // multiplied. For example, third person gives 0.85 + 0.5 = 1.35 and
                            // first person gives 0.68 + 0.5 = 1.18.
                            this.scale(s[0].asFloat + scale + groundExtra, s[1].asFloat + scale + groundExtra, s[2].asFloat + scale + groundExtra)
                            // The rotation is set after the translation and scale, using the JSON
                            // values as they are, in degrees per axis.
                            rotation(r[0].asFloat, r[1].asFloat, r[2].asFloat)
                        }.end()
                    }
                }
            // Hand model by default, flat model for the listed perspectives
            getBuilder("swordfish_item")
                .parent(getExistingFile(mcLoc("item/generated")))
                .customLoader { parent, existingFileHelper -> SeparateTransformsModelBuilder.begin(parent, existingFileHelper) }
                .base(handModel.end())
                .perspective(ItemDisplayContext.GUI, guiModel)
                .perspective(ItemDisplayContext.FIXED, guiModel)
                .perspective(ItemDisplayContext.GROUND, guiModel).end()

        }
        // Adding the swordfish to the vanilla fishes tag lets any logic keyed on that tag treat it
        // as a fish.
        addData(Providers.ITEM_TAGS) { ctx -> add(ItemTags.FISHES).add(ctx()) }
    }

    /**
     * Built the same way as the sturgeon bucket, but it releases a piranha.
     */
    val piranhaBucket = ItemBuilders.item(Aquatic.registrate, "piranha_bucket", {
        MobBucketItem(
            AquaticEntities.piranha.get(),
            Fluids.WATER,
            SoundEvents.BUCKET_EMPTY_FISH,
            it
        )
    }) {
        properties { component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY) }
        addData(Providers.LANG) { ctx -> add(ctx(), "Piranha in a Bucket") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
    }

    val piranha = ItemBuilders.item(Aquatic.registrate, "piranha_item", ::Item) {
        properties {
            // Eating a piranha gives Hunger I (amplifier 0) for 20 × 30 = 600 ticks, which is 30
            // seconds, with a 0.8 chance per meal.
            food(
                FoodProperties.Builder().nutrition(2).saturationModifier(2f).effect(
                    MobEffectInstance(MobEffects.HUNGER, 20 * 30, 0), 0.8f
                ).build()
            )
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Piranha") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        tab(Aquatic.tab)
        addData(Providers.ITEM_TAGS) { ctx -> add(ItemTags.FISHES).add(ctx()) }
    }

    val piranhaArrow = ItemBuilders.item(Aquatic.registrate, "piranha_arrow", ::PiranhaArrowItem) {
        onRegister {
            // Runs once the item is registered and makes dispensers fire the arrow as a
            // projectile, which needs the registered item instance.
            DispenserBlock.registerBehavior(it, ProjectileDispenseBehavior(it))
        }
        // Shapeless: one vanilla arrow plus one raw piranha gives one piranha arrow. It is saved
        // under an explicit id and unlocked only through the impossible trigger.
        addData(Providers.RECIPE) { ctx ->
            ShapelessRecipeBuilder.shapeless(RecipeCategory.COMBAT, ctx.get())
                .requires(Items.ARROW)
                .requires(piranha)
                .unlockedBy("criterion", Criterion(CriteriaTriggers.IMPOSSIBLE, ImpossibleTrigger.TriggerInstance()))
                .save(this, loc("piranha_arrow"))
        }
        addData(Providers.LANG) { ctx -> add(ctx(), "Piranha Arrow") }
        addData(Providers.ITEM_MODELS) { ctx -> generated(ctx) }
        // The arrows tag lets bows and crossbows accept the item as ammunition.
        addData(Providers.ITEM_TAGS) { ctx -> add(ItemTags.ARROWS).add(ctx()) }
        tab(Aquatic.tab)
    }
}
