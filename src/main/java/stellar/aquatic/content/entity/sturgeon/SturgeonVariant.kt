/*
 * Lists the sturgeon variants, each holding its serialized name and the texture paths for the
 * adult and baby models, along with codecs for saving and syncing the variant. Saved data can be
 * read from the variant's name or from its index, and the network sends only the index.
 */
package stellar.aquatic.content.entity.sturgeon

import com.mojang.serialization.Codec
import io.netty.buffer.ByteBuf
import net.minecraft.network.codec.ByteBufCodecs
import net.minecraft.network.codec.StreamCodec
import net.minecraft.util.StringRepresentable

enum class SturgeonVariant(
    val original: String,
    val texture: String,
    val babyTexture: String,
) : StringRepresentable {
    GREEN("green"),
    SEA("sea"),
    SWAMP("swamp")
    ;

    /**
     * Builds both texture paths from the name, so SEA gets "textures/entity/fish/sturgeon/sea.png"
     * and "textures/entity/fish/sturgeon/sea_baby.png".
     */
    constructor(
        texture: String
    ) : this(
        texture,
        "textures/entity/fish/sturgeon/$texture.png",
        "textures/entity/fish/sturgeon/${texture}_baby.png"
    )

    override fun getSerializedName(): String {
        return original
    }

    companion object {
        /**
         * Decodes the name first and falls back to an integer read as the index into entries,
         * while encoding always writes the name.
         */
        val CODEC: Codec<SturgeonVariant> = Codec.withAlternative(
            StringRepresentable.fromValues(SturgeonVariant::values), Codec.INT
                .xmap({ entries[it] }, SturgeonVariant::ordinal)
        )
        val STREAM_CODEC: StreamCodec<ByteBuf, SturgeonVariant> = ByteBufCodecs
            .idMapper({ entries[it] }, SturgeonVariant::ordinal)
    }
}
