/*
 * Keeps every exchange offer in memory, keyed by id, and matches each newly posted offer against
 * the existing ones. It broadcasts every change or deletion to all clients. postOffer runs
 * matching before it stores the offer, finalize, claim and cancel act on offers that are already
 * stored, and save, load, write and read persist the map as NBT. Completed trades are logged to an
 * SQLite table that load creates, so load must run before any trade is stored. When the SQLite
 * driver is absent, trade logging is skipped.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.UpdateOffer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.sql.DriverManager
import java.util.Date
import java.util.HashMap
import java.util.UUID
import kotlin.math.min
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.nbt.ListNBT
import net.minecraft.server.MinecraftServer
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.util.Constants
import net.minecraftforge.fml.network.PacketDistributor

object ItemExchange {
    /**
     * Evaluated once when the object is initialised; when false, getDatabase returns null and
     * every database block is skipped.
     */
    private val databaseAvailable = try {
        Class.forName("org.sqlite.JDBC")
        true
    } catch(e: Exception) {
        System.err.println("!!!!!Skipping database setup!!!!!")
        e.printStackTrace()
        false
    }

    /**
     * Each key always equals the id of the offer stored under it.
     */
    private val exchanges = HashMap<UUID, ExchangeOffer>()

    /**
     * This is a live view of the map, not a copy, so later changes to the map show through it.
     */
    fun getOffers(): Collection<ExchangeOffer> = exchanges.values

    fun updateOffer(offer: ExchangeOffer) {
        exchanges[offer.id] = offer
    }

    /**
     * The offer with this id, only if it is the player's own.
     */
    fun getOwnOffer(id: UUID, player: ServerPlayerEntity) = exchanges[id]?.takeIf { it.player == player.func_110124_au() }

    fun clearOffers() {
        exchanges.clear()
    }

    /**
     * Draws random UUIDs until one is not already a key, which guarantees the id is unique within
     * the map.
     */
    private fun getNextId(): UUID {
        var id: UUID
        do {
            id = UUID.randomUUID()
        } while (exchanges.containsKey(id))
        return id
    }

    /**
     * Opens one connection and one prepared statement for the whole batch; each trade binds its
     * five parameters through writeSQL before the statement executes.
     */
    private fun storeTrades(trades: List<Trade>, server: MinecraftServer) {
            getDatabase(server)?.use {
                it.prepareStatement("insert into Trades values (?, ?, ?, ?, ?)").use {
                    for(trade in trades) {
                        trade.writeSQL(it)
                        it.execute()
                    }
                }
            }
    }

    fun finalizeOffer(id: UUID, player: ServerPlayerEntity) {
        exchanges[id]?.let {
            // The toLong product avoids Int overflow: remaining 100000 at value 50000 is
            // 5,000,000,000, which Int cannot hold. The call is rejected when the player's
            // goldPieces is below that amount.
            if(it.isComplete || it.remaining.toLong() * it.value > player.getRsmc().goldPieces) return
            it.payInFull(player)
            it.endTime = Date()
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), UpdateOffer(it))
        }
    }

    /**
     * Fills the new offer from the candidates returned by offer.filter. With offer.remaining 10
     * and other.remaining 4, amount is 4, leaving 6 and 0. Only the counterpart is broadcast here,
     * because postOffer broadcasts the new offer afterwards.
     */
    private fun matchOffer(offer: ExchangeOffer, server: MinecraftServer) {
        val offers = offer.filter(getOffers())

        // Returning early avoids opening a database connection when there are no trades to store.
        if(offers.isEmpty()) return

        val trades = mutableListOf<Trade>()
        // All trades from a single match share this timestamp.
        val timestamp = Date()

        for(other in offers) {
            //Buy and Sell
            val amount = min(offer.remaining, other.remaining)
            offer.remaining -= amount
            other.remaining -= amount
            offer.transfer(other, amount)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), UpdateOffer(other))

            // Each trade is recorded at the existing offer's value, not the new offer's value.
            trades.add(Trade(offer.item, amount, other.value, timestamp))


            // Stops once the new offer has nothing left, so later candidates are untouched.
            if(offer.isComplete) break
        }

        storeTrades(trades, server)
    }

    /**
     * Acts only on the caller's own offer. A complete offer is removed and its deletion broadcast;
     * otherwise its updated state is broadcast.
     */
    fun claimOffer(id: UUID, player: ServerPlayerEntity){
        getOwnOffer(id, player)?.let {
            it.claimItems(player)
            if(it.isComplete) deleteOffer(it.id, true)
            else RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), UpdateOffer(it))
        }
    }

    /**
     * Works only on the caller's own offer. cancel runs before claimItems, and afterwards the
     * offer is always removed and its deletion broadcast.
     */
    fun cancelOffer(id: UUID, player: ServerPlayerEntity){
        getOwnOffer(id, player)?.let {
            it.cancel()
            it.claimItems(player)
            deleteOffer(it.id, true)
        }
    }

    fun postOffer(item: ItemStack, count: Int, value: Int, type: ExchangeType, playerUUID: UUID, server: MinecraftServer) {
        val offer = ExchangeOffer(getNextId(), item, count, value, type, playerUUID, Date(), null)

        // Matching happens before insertion, so the new offer is not in getOffers() while it is
        // being matched.
        matchOffer(offer, server)
        updateOffer(offer)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), UpdateOffer(offer))
    }

    /**
     * With server false, the offer is only removed from the local map and nothing is sent.
     */
    fun deleteOffer(id: UUID, server: Boolean){
        exchanges.remove(id)
        if(server)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), DeleteExchangeOffer(id))
    }

    fun write(nbt: CompoundNBT) {
        val tags = exchanges.values.map { CompoundNBT().also(it::write) }
        val list = ListNBT()
        list.addAll(tags)
        nbt.func_218657_a("exchanges", list)
    }

    /**
     * Builds the new map separately and replaces the contents only at the end. Tags for which
     * ExchangeOffer.read returns null are skipped, and a repeated id keeps the last tag read.
     */
    fun read(nbt: CompoundNBT) {
        val offers = HashMap<UUID, ExchangeOffer>()

        val list = nbt.func_150295_c("exchanges", Constants.NBT.TAG_COMPOUND)

        for (i in 0 until list.size) {
            val tag = list.func_150305_b(i)
            ExchangeOffer.read(tag)?.let {
                offers[it.id] = it
            }
        }

        exchanges.clear()
        exchanges.putAll(offers)
    }

    /**
     * Creates the "rsmc" directory if it is missing, on every call.
     */
    private fun getSaveDir(server: MinecraftServer) = File(server.func_71218_a(DimensionType.field_223227_a_).func_217485_w().func_75765_b(), "rsmc").apply { mkdirs() }
    private fun getExchangeFile(server: MinecraftServer) = File(getSaveDir(server), "exchange.dat")
    private fun getDatabaseFile(server: MinecraftServer) = File(getSaveDir(server), "exchange.db")
    /**
     * Each call opens a new connection, and callers close it through use.
     */
    private fun getDatabase(server: MinecraftServer) = if(databaseAvailable) DriverManager.getConnection("jdbc:sqlite:${getDatabaseFile(server).absolutePath}") else null

    /**
     * Rewrites exchange.dat completely with the current map.
     */
    fun save(server: MinecraftServer) {
        val file = getExchangeFile(server)
        file.createNewFile()

        val nbt = CompoundNBT()
        write(nbt)
        FileOutputStream(file).use {
            CompressedStreamTools.func_74799_a(nbt, it)
        }
    }

    fun load(server: MinecraftServer) {
        val file = getExchangeFile(server)
        // A missing file leaves the in-memory offers unchanged.
        if (file.exists()) {
            val nbt: CompoundNBT = FileInputStream(file).use {
                CompressedStreamTools.func_74796_a(it)
            }
            read(nbt)
        }

        // Creates the five-column table that the insert in storeTrades relies on.
        getDatabase(server)?.use {
            it.prepareStatement(
                """create table if not exists Trades (
                    itemId text not null,
                    itemTag blob null,
                    count integer not null,
                    value integer not null,
                    timestamp blob not null
                )"""
            ).use {
                it.execute()
            }
        }
    }

    /**
     * Each getter builds a new screen on every access.
     */
    object Screens {
        val main get() = ScreenItemExchangeMain(TranslationTextComponent("gui.exchange.main.title"))

        val yourOffers get() = ScreenItemExchangeYourOffers(TranslationTextComponent("gui.exchange.yourOffers.title"))

        val openOffers get() = ScreenItemExchangeOpenOffers(TranslationTextComponent("gui.exchange.openOffers.title"))

        val buy get() = ScreenItemExchangeBuyOffer(TranslationTextComponent("gui.exchange.buy.title"))
    }
}
