/*
 * Names the abilities a mob can carry. The chaos command and the event handlers match these names
 * as plain strings against the ChaosAbility tag, using valueOf, name() or string literals, so
 * renaming a constant changes which stored tags it matches. The trailing numbers are the ordinals.
 */
package com.quarotro.chaosmobs.abilities;

public enum MobAbility {
    NONE,               // 0
    Pyroclast_Volley,   // 1
    Volatile_Remnant,   // 2
    Storm_Herald,       // 3
    Resonant_Blast,     // 4
    Quiver_Burst,       // 5
    Wither_Reaper,      // 6
    Cryogenic_Beam,     // 7
    Celestial_Strike,   // 8
    Ascension_Field,    // 9
    Obsidian_Mist,      // 10
    Vertigo_Haze,       // 11
    Gravity_Anomaly,    // 12
    Weaver_Nest,        // 13
    Vitality_Core,      // 14
    Rift_Walker,        // 15
    Kinetic_Surge,      // 16
    Mirage_Caster,      // 17
    Spectral_Phase,     // 18
    Void_Shroud,        // 19
    Echo_Multiplier,    // 20
    Gilded_Born,        // 21
    Arcane_Hoarder,     // 22
    Singularity_Vortex, // 23
    False_Vessel,       // 24
    Necromancer,        // 25
    Chaos_Bolt,         // 26
    Lifesteal,          // 27
    Shield_Breaker      // 28
}
