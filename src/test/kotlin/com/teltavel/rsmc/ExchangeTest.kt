/*
 * Drives the item exchange as A or B through keys, screens and packets. It then checks the
 * server's offers, both copies of each player's gold, the inventories, the drawn text, the trade
 * log and the save file. Most tests build on tradeStone, where B's bid at 7 meets A's resting sell
 * at 5 and trades at 5.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBanknote.Companion.tryNote
import com.teltavel.rsmc.item.ItemBanknote.Companion.tryUnnote
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.CancelOffer
import com.teltavel.rsmc.packets.exchange.ClaimOffer
import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.PostNewBuyOffer
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ExchangeOffer
import com.teltavel.rsmc.trading.exchange.ExchangeType
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeBuyOffer
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import com.teltavel.rsmc.trading.exchange.Trade
import java.io.File
import java.sql.DriverManager
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExchangeTest : GameTest() {
    private fun offersOf(player: ServerPlayerEntity) = ItemExchange.getOffers().filter { it.player == player.func_110124_au() }

    private fun ServerPlayerEntity.count(item: Item) = inventory.count(item)

    /**
     * A sells 10 of its 64 stone at 5; B, with 100 gold, bids for 4 at 7.
     */
    private fun tradeStone(): Pair<ExchangeOffer, ExchangeOffer> {
        // The stone is split over two slots because shiftClick picks a slot by exact count, so
        // only the 10-stack goes into the offer and 54 stay behind.
        a.inventory.func_70299_a(0, ItemStack(Items.STONE, 10))
        a.inventory.func_70299_a(1, ItemStack(Items.STONE, 54))
        sell(a, ItemStack(Items.STONE, 10), 5)
        setGold(b, 100)
        // B pays 4 × 7 = 28 up front, leaving 72. The bid meets A's sell at 5, so the trade runs
        // at 5 and the 2 gp per item over the price is kept as 8 unclaimed coins.
        buy(b, "stone", 4, 7)
        return offersOf(a).single() to offersOf(b).single()
    }

    @Test
    fun `the exchange key opens the main screen and its buttons open both lists`() {
        press("key.rsmc.exchange")
        assertEquals(listOf("Item Exchange", "Your offers", "Open offers"), frame().filter { it.isNotBlank() })
        click("Your offers")
        assertTrue("Your Offers" in frame())
        click("Back")
        click("Open offers")
        assertTrue("Open Offers" in frame())
    }

    @Test
    fun `a sell and a buy match at the resting price and the trade is logged`() {
        val (sellOffer, buyOffer) = tradeStone()
        // 6 of the 10 are left, and the seller is owed 4 × 5 = 20.
        assertEquals(6, sellOffer.remaining)
        assertEquals(20, sellOffer.unclaimedCoins)
        assertEquals(0, buyOffer.remaining)
        assertEquals(4, buyOffer.unclaimedItems)
        assertEquals(8, buyOffer.unclaimedCoins)
        assertEquals(72, b.getRsmc().goldPieces)
        assertEquals(72, mc.clientOf(b).getRsmc().goldPieces)
        assertEquals(54, a.count(Items.STONE))

        openExchange(a, "Your offers")
        val text = frame()
        assertTrue("SELL Stone" in text)
        assertTrue("(4 / 10) @ 5 gp each" in text)
        assertTrue("0 items, 20 gp unclaimed" in text)

        // Each trade is a row in a SQLite database under the world folder; there is exactly one
        // here, at the resting price 5 rather than the bid 7.
        DriverManager.getConnection("jdbc:sqlite:" + File(world, "rsmc/exchange.db")).use {
            val rows = it.createStatement().executeQuery("select * from Trades")
            assertTrue(rows.next())
            val trade = Trade.readSQL(rows)!!
            assertEquals(Items.STONE, trade.item.func_77973_b())
            assertEquals(4, trade.count)
            assertEquals(5, trade.value)
            assertFalse(rows.next())
        }
    }

    @Test
    fun `claiming pays the owner and a complete offer disappears`() {
        val (sellOffer, buyOffer) = tradeStone()
        openExchange(a, "Your offers")
        select(0)
        click("Claim")
        assertEquals(20, a.getRsmc().goldPieces)
        assertEquals(20, mc.clientOf(a).getRsmc().goldPieces)
        assertTrue("0 items, 20 gp unclaimed" !in frame())
        // The sell offer stays because 6 stone are still unsold.
        assertTrue(ItemExchange.getOffers().any { it.id == sellOffer.id })

        openExchange(b, "Your offers")
        select(0)
        click("Claim")
        assertEquals(4, b.count(Items.STONE))
        // B gets its 4 stone and the 8 gp refund, 72 + 8 = 80; with nothing left to fill or claim,
        // the buy offer is removed.
        assertEquals(80, b.getRsmc().goldPieces)
        assertTrue(ItemExchange.getOffers().none { it.id == buyOffer.id })
        assertTrue("BUY Stone" !in frame())
    }

    @Test
    fun `only its owner can claim, cancel or delete an offer`() {
        val (sellOffer, _) = tradeStone()
        // The client now stands for B, so these packets come from a player who does not own the
        // sell offer, and nothing moves.
        mc.setPlayer(b)
        RSMCPacketHandler.sendToServer(ClaimOffer(sellOffer.id))
        RSMCPacketHandler.sendToServer(CancelOffer(sellOffer.id))
        RSMCPacketHandler.sendToServer(DeleteExchangeOffer(sellOffer.id))
        assertEquals(72, b.getRsmc().goldPieces)
        assertEquals(0, b.count(Items.STONE))
        val offer = ItemExchange.getOffers().single { it.id == sellOffer.id }
        assertEquals(6, offer.remaining)
        assertEquals(20, offer.unclaimedCoins)
    }

    @Test
    fun `what does not fit in a full inventory is dropped`() {
        tradeStone()
        // Fills all 36 main slots of both players with full dirt stacks, so nothing claimed or
        // returned can fit.
        for (i in 0 until 36) listOf(a, b).forEach { it.inventory.func_70299_a(i, ItemStack(Items.DIRT, 64)) }
        openExchange(b, "Your offers")
        select(0)
        click("Claim")

        a.inventory.func_70299_a(0, ItemStack(Items.COBBLESTONE, 7))
        openExchange(a, "Your offers")
        click("Sell")
        shiftClick(ItemStack(Items.COBBLESTONE, 7))
        // The shift-click freed slot 0, so it is filled again before closing and the cobblestone
        // has nowhere to go back to.
        a.inventory.func_70299_a(0, ItemStack(Items.DIRT, 64))
        mc.displayGuiScreen(null)
        // The list holds B's stone as well as A's cobblestone, so both players' drops land in the
        // same world list, in the order they happened.
        assertEquals(listOf(Items.STONE to 4, Items.COBBLESTONE to 7), a.world.drops.map { it.func_77973_b() to it.func_190916_E() })
    }

    @Test
    fun `cancelling gives back the unfilled part and removes the offer`() {
        tradeStone()
        openExchange(a, "Your offers")
        select(0)
        // Cancelling returns the 6 unsold stone, 54 + 6 = 60, and also pays out the 20 unclaimed
        // coins.
        click("Cancel")
        assertEquals(60, a.count(Items.STONE))
        assertEquals(20, a.getRsmc().goldPieces)
        assertTrue(offersOf(a).isEmpty())
        assertTrue("SELL Stone" !in frame())

        // With A's sell gone this bid finds no match, so B pays 2 × 3 = 6 up front, going from 72
        // to 66.
        buy(b, "stone", 2, 3)
        assertEquals(66, b.getRsmc().goldPieces)
        openExchange(b, "Your offers")
        // Row 1 is the new bid, because row 0 is still B's filled, unclaimed buy from tradeStone,
        // which stays after this cancel.
        select(1)
        click("Cancel")
        assertEquals(72, b.getRsmc().goldPieces)
        assertEquals(1, offersOf(b).size)
    }

    @Test
    fun `the buy screen's search matches names containing the text, or the whole name after a star`() {
        openExchange(a, "Your offers")
        click("Buy")
        val search = fields()[0]
        search.func_146180_a("STONE")
        assertEquals(listOf(true, true, false), listOf("Stone", "Cobblestone", "Dirt").map { it in frame() })
        search.func_146180_a("*stone")
        // Both searches ignore case. "STONE" finds Stone and Cobblestone by containment, while the
        // star asks for the whole name and drops Cobblestone.
        assertEquals(listOf(true, false, false), listOf("Stone", "Cobblestone", "Dirt").map { it in frame() })
    }

    @Test
    fun `a banknote is sold as its items and more than a stack is claimed as a banknote`() {
        val note = ItemStack(Items.STONE).getWrapped().toVirtualStack().apply { count = 200 }.tryNote().stack
        a.inventory.func_70299_a(0, note)
        sell(a, note, 1)
        val offer = offersOf(a).single()
        assertEquals(200, offer.count)
        assertEquals(Items.STONE, offer.item.func_77973_b())
        assertEquals(0, a.inventory.count(ItemBanknote.banknote))

        setGold(b, 200)
        buy(b, "stone", 200, 1)
        openExchange(b, "Your offers")
        select(0)
        click("Claim")
        assertEquals(0, b.count(Items.STONE))
        // Exactly one of the 36 main slots is filled after the claim, because the 200 stone arrive
        // as one banknote and not as loose stacks.
        val claimed = (0 until 36).map { b.inventory.func_70301_a(it) }.single { !it.func_190926_b() }
        val unnoted = claimed.getWrapped().tryUnnote()
        assertEquals(ItemBanknote.banknote, claimed.func_77973_b())
        assertEquals(Items.STONE, unnoted.stack.func_77973_b())
        assertEquals(200, unnoted.count)
    }

    @Test
    fun `buying out an open offer charges the buyer and leaves the coins to claim`() {
        a.inventory.func_70299_a(0, ItemStack(Items.DIAMOND, 3))
        sell(a, ItemStack(Items.DIAMOND, 3), 10)
        setGold(b, 29)
        openExchange(b, "Open offers")
        assertTrue("Diamond" in frame())
        select(0)
        // B has 29 gold against the 3 × 10 = 30 needed, so the buy is refused with nothing taken
        // or given.
        click("Buy")
        assertEquals(29, b.getRsmc().goldPieces)
        assertEquals(0, b.count(Items.DIAMOND))
        setGold(b, 100)
        // The row stays selected after the refused buy, so a second click buys the offer out: 100
        // − 30 = 70, and the diamonds go straight to B's inventory without a claim.
        click("Buy")
        assertEquals(70, b.getRsmc().goldPieces)
        assertEquals(3, b.count(Items.DIAMOND))
        assertTrue("Diamond" !in frame())

        openExchange(a, "Your offers")
        assertTrue("0 items, 30 gp unclaimed" in frame())
        select(0)
        click("Claim")
        assertEquals(30, a.getRsmc().goldPieces)
        assertTrue(offersOf(a).isEmpty())
    }

    @Test
    fun `wrong input is refused`() {
        setGold(b, 10)
        // 28 gp are needed against 10, so the client refuses: the buy screen stays open and the
        // chat shows the message.
        buy(b, "stone", 4, 7)
        assertTrue(screen is ScreenItemExchangeBuyOffer)
        assertEquals(listOf("You do not have enough gold for this offer."), mc.clientOf(b).chat)
        // The server checks again whatever the client sends.
        RSMCPacketHandler.sendToServer(PostNewBuyOffer(ItemStack(Items.STONE), 4, 7, ExchangeType.BUY))
        assertTrue(ItemExchange.getOffers().isEmpty())
        assertEquals(10, b.getRsmc().goldPieces)
        openExchange(b, "Your offers")
        click("Buy")
        click("Accept")
        assertTrue(screen is ScreenItemExchangeBuyOffer)

        a.inventory.func_70299_a(0, ItemStack(Items.DIAMOND_SWORD).apply { damage = 5 })
        a.inventory.func_70299_a(1, ItemStack(Items.STONE, 7))
        openExchange(a, "Your offers")
        click("Sell")
        val container = a.field_71070_bA as ContainerSellOffer
        shiftClick(a.inventory.func_70301_a(0))
        assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b())

        val price = fields()[0]
        typeInto(price, "5")
        // Both "abc" and "-1" are rejected even when set directly, leaving the field's text and
        // the container's price at 5.
        for (wrong in listOf("abc", "-1")) {
            price.func_146180_a(wrong)
            assertEquals("5", price.text)
            assertEquals(5, container.itemValue)
        }

        shiftClick(ItemStack(Items.STONE, 7))
        assertEquals(7, container.func_75139_a(0).func_75211_c().func_190916_E())
        assertTrue(screen is ScreenItemExchangeSellOffer)
        mc.displayGuiScreen(null)
        assertEquals(7, a.count(Items.STONE))
        assertTrue(ItemExchange.getOffers().isEmpty())
    }

    @Test
    fun `matching takes the best price first and the oldest first on a tie`() {
        fun post(type: ExchangeType, count: Int, value: Int, player: ServerPlayerEntity, item: Item = Items.DIRT): ExchangeOffer {
            // The 2 ms pause keeps the startTimes apart, so the oldest-first tie-break and the
            // maxBy below see a clear order.
            Thread.sleep(2)
            ItemExchange.postOffer(ItemStack(item), count, value, type, player.func_110124_au(), server)
            return ItemExchange.getOffers().maxBy { it.startTime }
        }
        fun remaining(vararg offers: ExchangeOffer) = offers.map { ItemExchange.getOffers().first { o -> o.id == it.id }.remaining }
        val sellAt5 = post(ExchangeType.SELL, 3, 5, a)
        val oldSellAt4 = post(ExchangeType.SELL, 3, 4, a)
        val sellAt3 = post(ExchangeType.SELL, 3, 3, a)
        val newSellAt4 = post(ExchangeType.SELL, 3, 4, a)
        val buy = post(ExchangeType.BUY, 7, 6, b)
        // The bid of 7 at 6 takes the cheapest first: 3 at 3, then 3 from the older sell at 4,
        // then 1 from the newer one at 4, leaving 2 there. The sell at 5 qualifies but is never
        // reached.
        assertEquals(listOf(3, 0, 0, 2, 0), remaining(sellAt5, oldSellAt4, sellAt3, newSellAt4, buy))
        // The buy keeps the difference from its bid: 3 × (6 − 3) + 4 × (6 − 4) = 17.
        assertEquals(3 * 3 + 4 * 2, buy.unclaimedCoins)

        val buyAt6 = post(ExchangeType.BUY, 3, 6, b, Items.COBBLESTONE)
        val oldBuyAt8 = post(ExchangeType.BUY, 3, 8, b, Items.COBBLESTONE)
        val buyAt9 = post(ExchangeType.BUY, 3, 9, b, Items.COBBLESTONE)
        val newBuyAt8 = post(ExchangeType.BUY, 3, 8, b, Items.COBBLESTONE)
        val sell = post(ExchangeType.SELL, 4, 7, a, Items.COBBLESTONE)
        // The sell of 4 at 7 ignores the bid at 6 and fills the highest first: 3 at 9, then 1 from
        // the older bid at 8, leaving 2 there. The newer bid at 8 keeps all 3, and each buyer's
        // own price is paid.
        assertEquals(listOf(3, 2, 0, 3, 0), remaining(buyAt6, oldBuyAt8, buyAt9, newBuyAt8, sell))
        assertEquals(3 * 9 + 8, sell.unclaimedCoins)
    }

    @Test
    fun `offers survive a server restart and a player who logs in gets them`() {
        tradeStone()
        server.stopServer()
        assertTrue(File(world, "rsmc/exchange.dat").isFile)
        ItemExchange.clearOffers()

        // Assigning the new server to the field lets the after-each hook stop this one.
        server = net.minecraft.server.MinecraftServer(world)
        server.startServer()
        a = server.login("A")
        assertEquals(2, ItemExchange.getOffers().size)
        openExchange(a, "Your offers")
        assertTrue("(4 / 10) @ 5 gp each" in frame())
    }
}
