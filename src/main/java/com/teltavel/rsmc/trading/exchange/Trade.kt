/*
 * Holds one exchange trade (item stack, count, value, timestamp) and converts it to and from an
 * SQL row. writeSQL fills parameters 1 to 5 and readSQL reads columns 1 to 5 in the same order, so
 * the SQL statements must use that column layout. The stack's tag travels as NBT bytes through the
 * private setCompound and getCompound pair.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.item.getStack
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Date
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class Trade(val item: ItemStack, val count: Int, val value: Int, val timestamp: Date) {
    fun writeSQL(statement: PreparedStatement) {
        statement.setString(1, item.func_77973_b().registryName.toString())
        setCompound(statement, 2, item.func_77978_p())
        statement.setInt(3, count)
        statement.setInt(4, value)
        // Stored as epoch milliseconds, which readSQL turns back into a Date.
        statement.setLong(5, timestamp.time)
    }

    companion object {
        fun readSQL(results: ResultSet): Trade? {
            // A row whose item id is not in the Forge item registry yields null rather than a
            // trade, so callers must be ready to skip it.
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(results.getString(1))) ?: return null
            val compound = getCompound(results, 2)
            val stack = item.getStack().apply { func_77982_d(compound) }
            return Trade(stack, results.getInt(3), results.getInt(4), Date(results.getLong(5)))
        }

        // Stores the tag as uncompressed NBT bytes, or SQL null when there is no tag
        private fun setCompound(statement: PreparedStatement, index: Int, value: CompoundNBT?) {
            if (value == null) {
                statement.setObject(index, null)
                return
            }
            // Closing the data stream before toByteArray flushes anything it still holds.
            val bytes = ByteArrayOutputStream().use {
                val buffer = DataOutputStream(it)
                buffer.use {
                    CompressedStreamTools.func_74800_a(value, buffer)
                }
                it.toByteArray()
            }
            statement.setBytes(index, bytes)
        }

        private fun getCompound(results: ResultSet, index: Int): CompoundNBT? {
            // A SQL null column gives a null tag, mirroring how setCompound stores a missing tag.
            val bytes = results.getBytes(index) ?: return null
            return ByteArrayInputStream(bytes).use {
                val buffer = DataInputStream(it)
                buffer.use {
                    CompressedStreamTools.func_74794_a(buffer)
                }
            }
        }
    }
}
