/*
 * Checks the abilities that act when a mob is hit, hits or dies, by tagging a zombie through
 * HostTest.with and driving the console server with hurt lines. Results are then read from entity
 * health, from new entities and from the lines the level has shown. Each test starts a fresh
 * server, so numbering is fixed: the zombie is 2, the player takes hits as 1, and the next spawn
 * is 3. The beast checks sit in one helper shared by the False_Vessel hit path and a direct
 * TransformerLogic.mutate call.
 */
package com.quarotro.chaosmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.quarotro.chaosmobs.abilities.TransformerLogic;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.ConsoleServer;

class AbilityLogicTest extends HostTest {
    /**
     * A replacement must remove entity 2, which the server signals by throwing on lookup, and must
     * show exactly one particle line and one HOSTILE sound line, so a transform that fires twice
     * fails here.
     */
    static void assertBeastReplaced(ConsoleServer s, Ravager beast) {
        assertThrows(IllegalArgumentException.class, () -> s.entity("2"));
        assertEquals("TRANSFORMED_BEAST", ability(beast));
        assertEquals(1, shown(s, "particle f_123812_").size());
        assertEquals(1, shown(s, "sound f_12358_ HOSTILE").size());
    }

    @Test
    void falseVesselBecomesTheAncientAbominationUnderNinetyPercent() {
        ConsoleServer s = with("False_Vessel", 3);
        // The zombie starts at 20, so 2 damage leaves exactly 18, which is 90% and must not
        // transform it yet; the next 3 points bring it to 15, under the line.
        run(s, "hurt 2 2");
        assertEquals(18, ((LivingEntity) s.entity("2")).m_21223_());
        run(s, "hurt 2 3");
        Ravager beast = assertInstanceOf(Ravager.class, s.entity("3"));
        assertBeastReplaced(s, beast);
        // The beast gets number 3 and stands where the zombie stood.
        assertTrue(beast.toString().startsWith("3 §4§lThe Ancient Abomination (name shown) at 3.00 64.00 0.00"));
    }

    @Test
    void echoMultiplierHitsSometimesAddACloneWithTheHealthBeforeTheHit() {
        ConsoleServer s = with("Echo_Multiplier", 3);
        LivingEntity original = (LivingEntity) s.entity("2");
        int clones = 0;
        for (int hit = 0; hit < 10; hit++) {
            // Read before the hit because a clone must copy the health from before the blow, not
            // after it.
            float before = original.m_21223_();
            int size = s.level.entities.size();
            run(s, "hurt 2 1");
            // No new entity means this hit made no echo.
            if (s.level.entities.size() == size) continue;
            Zombie clone = assertInstanceOf(Zombie.class, s.level.entities.get(size));
            assertEquals("Echo_Multiplier", ability(clone));
            assertEquals(before, clone.m_21223_());
            clones++;
        }
        // Both bounds matter: at least one clone over ten hits, but not one on every hit, so the
        // echo is a chance.
        assertTrue(clones > 0 && clones < 10);
    }

    @Test
    void lifestealHealsHalfTheDamageDealt() {
        ConsoleServer s = with("Lifesteal", 3);
        // The player cuts the zombie to 16, then the zombie (the third word names the attacker)
        // deals 6 to player 1 and heals half of it, 3, up to 19.
        run(s, "hurt 2 4", "hurt 1 6 2");
        assertEquals(19, ((LivingEntity) s.entity("2")).m_21223_());
    }

    @Test
    void shieldBreakerPutsOnlyARaisedShieldOnCooldown() {
        ConsoleServer s = with("Shield_Breaker", 3);
        // A hit against a player who is not blocking must leave no cooldown at all.
        run(s, "hurt 1 1 2");
        assertTrue(s.player.m_36335_().isEmpty());
        run(s, "block", "hurt 1 1 2");
        assertEquals(Map.of(Items.SHIELD, 100), s.player.m_36335_());
        assertFalse(s.player.m_21254_());
        // The shield break shows exactly one entity event, 30, on the player.
        assertEquals(List.of("entity event 30 for 1"), shown(s, "entity event"));
    }

    @Test
    void volatileRemnantExplodesWhereItDies() {
        ConsoleServer s = with("Volatile_Remnant", 3);
        // 19 damage leaves the zombie at 1 health, alive, so no explosion yet.
        run(s, "hurt 2 19");
        assertTrue(shown(s, "explosion").isEmpty());
        run(s, "hurt 2 1");
        assertEquals(List.of("explosion power 4.0 at 3.00 64.00 0.00"), shown(s, "explosion"));
    }

    @Test
    void arcaneHoarderDropsOneToThreeOfOneItemAndTwiceThatOfAnother() {
        ConsoleServer s = with("Arcane_Hoarder", 3);
        run(s, "hurt 2 20");
        List<String> drops = shown(s, "drop ");
        // The amount is the second word of the first drop line, "drop N item at ...".
        int count = Integer.parseInt(drops.get(0).split(" ")[1]);
        assertTrue(count >= 1 && count <= 3);
        // The second drop is exactly twice the first, e.g. 2 of the first item gives 4 of the
        // second, both at the zombie's spot.
        assertEquals(List.of("drop " + count + " f_42415_ at 3.00 64.00 0.00", "drop " + 2 * count + " f_42417_ at 3.00 64.00 0.00"), drops);
        assertEquals(1, shown(s, "particle f_123748_").size());
    }

    @Test
    void mutateLeavesAFullHealthBeastAtThePlaceAndHeading() {
        // No chaos mode here, so mutate alone must do the whole replacement.
        ConsoleServer s = server("spawn zombie 3 64 1");
        Zombie zombie = (Zombie) s.entity("2");
        // m_7678_ gets 3, 64, 1 and 90, 0; the beast must report the same place and 90.0, with
        // 100.0 from m_21223_.
        zombie.m_7678_(3, 64, 1, 90, 0);
        TransformerLogic.mutate(zombie);
        Ravager beast = assertInstanceOf(Ravager.class, s.entity("3"));
        assertBeastReplaced(s, beast);
        assertEquals("3.00 64.00 1.00 90.0 100.0", beast.m_20182_() + " " + beast.m_146908_() + " " + beast.m_21223_());
    }
}
