// Stand-in: Minecraft's items. Each constant prints as its field name; SHIELD is the one the
// console's player raises.
package net.minecraft.world.item;

public enum Items {
    f_42388_, f_42393_, f_42411_, f_42415_, f_42417_, f_42472_, f_42473_, f_42474_, f_42475_, f_42480_, f_42481_, f_42482_, f_42483_, SHIELD
}
