/*
 * Holds plain int words and no behaviour. The fields are package-private, so the round classes in
 * this package read and write them directly through a shared instance. Every word starts at Java's
 * default of 0 when the object is made. It keeps whatever a step last wrote until another step
 * overwrites it, so values carry from one call to the next through the same instance. Each word is
 * a 32-bit int, and arithmetic on it wraps on overflow without error.
 */
package unnamed;

/**
 * The words shared by the bit-slice round classes. Each class reads and writes only its own group.
 */
final class CipherState {
    // BitsliceMixer
    int A, B, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, Y, Z, a, aA, aB, aC, aD, aE, aF;
    int aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af;
    int ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD;
    int bE, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd;
    int be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bu, bv, bw, bx, by, bz, c, cA, cB, cC;
    int cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu;
    int cv, cw, cx, cy, cz, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, t, v, w, x, y, z;
    // BitsliceRound
    int x0, x1, x2, x3, x4, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22;
    int x23, x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42;
    int x43, x44, x45, x46, x47, x48, x49, x50, x51, x52, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63;
    int x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x83, x84;
    int x85, x86, x87, x88, x89, x90, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103;
    int x104, x105, x106, x107, x108, x109, x110, x111, x112, x113, x114, x115, x116, x118, x119, x120, x121;
    int x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138;
    int x139, x140, x141, x142, x143, x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155;
    int x156, x157, x158, x159, x161, x162, x163, x164, x165, x166, x168, x169, x170, x171, x172, x173, x175;
    int x176, x177, x179, x180, x181, x182, x183, x184, x185, x186, x187, x188, x189, x190, x191, x192, x193;
    int x194;
    // BitsliceRound2
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22;
    int w23, w24, w25, w26, w27, w28, w29, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w44;
    int w45, w47, w48, w49, w50, w52, w53, w54, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67;
    int w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w84, w85, w86, w87, w88;
    int w89, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    int w108, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125;
    int w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142;
    int w143, w144, w145, w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161;
    int w162, w163, w164;
    // BitslicedRound
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice8, slice9, slice10, slice11, slice12;
    int slice13, slice14, slice16, slice17, slice18, slice20, slice21, slice22, slice23, slice24, slice25;
    int slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34, slice35, slice36;
    int slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45, slice46, slice47;
    int slice49, slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice58, slice59, slice60;
    int slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71;
    int slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82;
    int slice83, slice84, slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93;
    int slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103;
    int slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113;
    int slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121, slice122, slice123;
    int slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133;
    int slice134, slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143;
    int slice144, slice145, slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153;
    int slice154, slice155, slice156, slice157, slice158, slice159, slice160, slice161, slice162, slice163;
    int slice164;
    // RoundTransform
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word10, word11, word12, word13;
    int word14, word15, word17, word18, word19, word20, word21, word23, word24, word26, word27, word28;
    int word29, word30, word31, word33, word34, word35, word36, word37, word38, word39, word40, word41;
    int word42, word43, word44, word45, word47, word48, word49, word50, word51, word52, word53, word55;
    int word56, word57, word58, word60, word63, word64, word65, word66, word67, word68, word69, word70;
    int word71, word72, word73, word74, word76, word78, word81, word82, word83, word84, word85, word86;
    int word87, word88, word89, word90, word91, word92, word93, word94, word95, word96, word97, word98;
    int word99, word100, word101, word102, word104, word105, word108, word109, word110, word111, word112;
    int word113, word114, word115, word117, word118, word119, word121, word122, word123, word124, word125;
    int word126, word127, word128, word130, word131, word132, word133, word134, word135, word136, word137;
    int word138, word139, word140, word141, word142, word143, word144, word146, word147, word148, word149;
    int word150, word151, word153, word154, word155, word156, word157, word158, word160, word161, word162;
    int word163, word164, word165, word166, word167, word168, word171, word172, word173, word174, word175;
    int word176, word177, word178, word179, word180, word181, word182, word183, word184, word185, word186;
    int word187;
}
