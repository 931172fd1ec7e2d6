/*
 * Applies a fixed straight-line network of XOR, AND, AND-NOT and OR gates to integer words kept in
 * a CipherState, overwriting words in place. Every gate is bitwise, so each bit position is
 * computed independently of the others, and one call evaluates the same boolean network in
 * parallel on as many lanes as a word has bits. The class keeps only the state reference.
 * processBlock reads input words, builds intermediate values in other fields of that same state,
 * and XORs finished values into selected words. Any statement may read what an earlier one wrote,
 * so the order of the assignments is part of the computation.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference. Two instances built on the same
 * CipherState therefore work on the same words, and a call's result depends on whatever earlier
 * calls left in those fields.
 */
final class BitslicedRound implements BlockTransform {

  /**
   * The reference cannot be reassigned, but the object it points to has its fields rewritten by
   * every processBlock call.
   */
  final CipherState state;

  BitslicedRound(CipherState state) {
    // The reference is stored as given, not copied, so changes made through it and through the
    // caller's reference are seen by both. A null argument is accepted here and only fails with a
    // NullPointerException at the first field access in processBlock.
    this.state = state;
  }

  // One step of a bitsliced boolean circuit; it works only on the shared state words.
  @Override
  public void processBlock(byte[] input, byte[] output) {
    // The first three statements chain: slice160 becomes slice120 XOR slice160, then XOR slice25,
    // and that updated slice160 is folded into slice148. Later lines likewise see every earlier
    // write, so moving a statement, or running the sequence against a partly updated state,
    // changes the result.
    state.slice160 = state.slice120 ^ state.slice160;
    state.slice160 = state.slice160 ^ state.slice25;
    state.slice148 = state.slice160 ^ state.slice148;
    // slice121 becomes slice150 XOR (slice25 AND slice121) using slice150's incoming value.
    // slice150 is replaced by slice1 XOR slice55 two statements later, so swapping the order would
    // feed the new slice150 in instead. The updated slice121 is read again when the slice73 and
    // slice126 chains are built.
    state.slice121 = state.slice25 & state.slice121;
    state.slice121 = state.slice150 ^ state.slice121;
    state.slice150 = state.slice1 ^ state.slice55;
    // slice160 is rebuilt from scratch. Its previous value was already folded into slice148 and
    // has no further readers. The new word later enters the slice135 and slice154 chains.
    state.slice160 = state.slice150 ^ state.slice39;
    // XORing a word with the OR of itself and another leaves the other word's bits where the first
    // is clear: slice150 ^ (slice39 | slice150) equals slice39 & ~slice150. Take slice39 = 1100
    // and slice150 = 1010 in four bit positions. The OR is 1110 and the XOR is 0100, which is 1100
    // & 0101.
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice150 ^ state.slice120;
    state.slice73 = state.slice120 ^ state.slice73;
    // slice39 | slice150 is computed a second time because slice120 no longer holds it after the
    // XOR above. This copy is cleared where slice63 is set, XORed with slice155 and folded into
    // slice145.
    state.slice120 = state.slice39 | state.slice150;
    state.slice120 = state.slice120 & ~state.slice63;
    state.slice120 = state.slice155 ^ state.slice120;
    state.slice145 = state.slice120 ^ state.slice145;
    // This chain alternates XOR and OR with new inputs. slice120 ends as a nested function of
    // slice1, slice39, slice55, slice63, slice138, slice47 and the slice73 updated above. It has
    // to run before slice73 is reused as scratch below. The result stays untouched until it is
    // XORed into slice138 just before slice60 is updated.
    state.slice120 = state.slice1 & ~state.slice39;
    state.slice120 = state.slice55 ^ state.slice120;
    state.slice120 = state.slice63 | state.slice120;
    state.slice120 = state.slice138 ^ state.slice120;
    state.slice120 = state.slice47 | state.slice120;
    state.slice120 = state.slice73 ^ state.slice120;
    // slice73 is reused as scratch, starting from ((slice1 XOR slice17) AND slice25) XOR slice147.
    // slice63 & ~slice73 then keeps ones only where slice63 is set and that value is clear, and
    // slice121 is XORed in. The result reaches slice26 by way of slice99.
    state.slice73 = state.slice1 ^ state.slice17;
    state.slice73 = state.slice73 & state.slice25;
    state.slice73 = state.slice147 ^ state.slice73;
    state.slice73 = state.slice63 & ~state.slice73;
    state.slice73 = state.slice121 ^ state.slice73;
    state.slice99 = state.slice73 ^ state.slice99;
    state.slice26 = state.slice99 ^ state.slice26;
    // slice99 and slice73 are replaced by AND-NOT and OR masks of the just-updated slice26 against
    // slice42. They wait until the slice4 group, where slice99 is extended with slice153 and
    // slice73 with slice125.
    state.slice99 = state.slice26 & ~state.slice42;
    state.slice73 = state.slice42 | state.slice26;
    // slice147 = slice55 AND slice1 is a shared term. It is masked by slice63 into slice138, XORed
    // into slice135, and masked by NOT slice39 twice. No statement rewrites it until the slice55 &
    // ~slice147 step, so each of these readers sees the same word.
    state.slice147 = state.slice55 & state.slice1;
    state.slice138 = state.slice147 & state.slice63;
    state.slice138 = state.slice141 ^ state.slice138;
    // slice138 now holds ((slice147 AND slice63) XOR slice141) with slice47's bits cleared. It
    // waits through the slice85 and slice91 steps, then is finished by XOR with slice150, OR with
    // slice31 and XOR with slice120.
    state.slice138 = state.slice138 & ~state.slice47;
    state.slice135 = state.slice147 ^ state.slice135;
    state.slice70 = state.slice135 ^ state.slice70;
    state.slice70 = state.slice47 | state.slice70;
    state.slice135 = state.slice147 & ~state.slice39;
    state.slice135 = state.slice150 ^ state.slice135;
    state.slice135 = state.slice63 | state.slice135;
    state.slice135 = state.slice160 ^ state.slice135;
    // slice85 picks up slice135, is widened by OR with slice31, XORed with slice72 and folded into
    // slice58. Right after, slice85 and slice72 are overwritten with slice42 and slice26, each
    // masked by NOT slice58. The new slice58 therefore decides which of their bits survive.
    state.slice85 = state.slice135 ^ state.slice85;
    state.slice85 = state.slice85 | state.slice31;
    state.slice85 = state.slice72 ^ state.slice85;
    state.slice58 = state.slice85 ^ state.slice58;
    state.slice85 = state.slice42 & ~state.slice58;
    state.slice72 = state.slice26 & ~state.slice58;
    // slice135 captures slice91's incoming value mixed with slice39 | slice147 before slice91 is
    // rebuilt. The rebuild slice147 ^ (slice147 & ~slice39) reduces to slice147 & slice39. For
    // slice147 = 1100 and slice39 = 1010, the mask is 0100 and the XOR is 1000.
    state.slice135 = state.slice39 | state.slice147;
    state.slice135 = state.slice91 ^ state.slice135;
    state.slice91 = state.slice147 & ~state.slice39;
    state.slice91 = state.slice147 ^ state.slice91;
    // slice150's field is reused for (slice91 & ~slice63) XOR slice89. The slice1 XOR slice55 it
    // held earlier has no readers left after the slice135 chain. The new word completes slice138.
    state.slice150 = state.slice91 & ~state.slice63;
    state.slice150 = state.slice89 ^ state.slice150;
    state.slice138 = state.slice150 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice31;
    state.slice138 = state.slice120 ^ state.slice138;
    // After slice138 is folded into slice60, a dense group combines the new slice60 with slice6,
    // slice14 and slice38. None of these four is written inside the group, so slice60 must be
    // final before the group starts.
    state.slice60 = state.slice138 ^ state.slice60;
    state.slice138 = state.slice6 & state.slice60;
    state.slice120 = state.slice6 & ~state.slice60;
    state.slice120 = state.slice120 & state.slice14;
    state.slice120 = state.slice60 ^ state.slice120;
    state.slice111 = state.slice60 ^ state.slice111;
    state.slice150 = state.slice60 & ~state.slice38;
    // slice89 and slice150 receive the same value, slice6 AND (slice60 AND NOT slice38). slice89
    // keeps it until the slice30 step, while slice150 is extended with slice60 and folded into
    // slice161 at once.
    state.slice89 = state.slice6 & state.slice150;
    state.slice150 = state.slice6 & state.slice150;
    state.slice150 = state.slice60 ^ state.slice150;
    state.slice161 = state.slice150 ^ state.slice161;
    // slice150 & ~slice14 XOR slice60 gives slice60 itself where slice14 is set, and slice60 XOR
    // slice150 elsewhere. For slice60 = 1010, slice150 = 0110 and slice14 = 0011, the mask is 0100
    // and the result is 1110.
    state.slice150 = state.slice150 & ~state.slice14;
    state.slice150 = state.slice60 ^ state.slice150;
    // slice141 is rebuilt from slice38 & ~slice60. slice155 takes slice141 XOR (slice6 &
    // slice141), which is slice141 & ~slice6, and then clears slice14's bits. slice141 itself
    // becomes slice14 & ~(slice6 & slice141) XOR slice111.
    state.slice141 = state.slice38 & ~state.slice60;
    state.slice155 = state.slice6 & state.slice141;
    state.slice155 = state.slice141 ^ state.slice155;
    state.slice155 = state.slice155 & ~state.slice14;
    state.slice141 = state.slice6 & state.slice141;
    state.slice141 = state.slice14 & ~state.slice141;
    state.slice141 = state.slice111 ^ state.slice141;
    // slice111 changes meaning inside the group: first slice38 | slice60, later slice38 & slice60.
    // slice106, slice138 and slice132 read the OR form, while slice97, slice108, slice92 and
    // slice136 read the AND form. The two assignments therefore cannot swap places.
    state.slice111 = state.slice38 | state.slice60;
    state.slice106 = state.slice6 & ~state.slice111;
    state.slice138 = state.slice111 ^ state.slice138;
    state.slice138 = state.slice14 & ~state.slice138;
    // While slice111 holds the OR, slice111 & ~slice60 equals slice38 & ~slice60. slice132 becomes
    // slice111 XOR (slice6 AND NOT that), and is later widened by slice30 and XORed with slice108.
    state.slice132 = state.slice111 & ~state.slice60;
    state.slice132 = state.slice6 & ~state.slice132;
    state.slice132 = state.slice111 ^ state.slice132;
    state.slice111 = state.slice38 & state.slice60;
    state.slice97 = state.slice111 ^ state.slice6;
    state.slice97 = state.slice14 | state.slice97;
    // slice108 = slice60 & ~(slice38 & slice60) reduces to slice60 & ~slice38. slice110 is slice6
    // with those bits cleared. Both slice66 and the OR form of slice110 are taken from that word
    // before slice108 is itself rewritten from slice6.
    state.slice108 = state.slice60 & ~state.slice111;
    state.slice110 = state.slice6 & ~state.slice108;
    state.slice66 = state.slice110 & state.slice14;
    state.slice110 = state.slice14 | state.slice110;
    // slice159 is read here and in the slice92 chain before it is replaced by slice38 XOR slice60,
    // so both uses see its incoming value.
    state.slice110 = state.slice159 ^ state.slice110;
    state.slice108 = state.slice6 & ~state.slice108;
    state.slice108 = state.slice111 ^ state.slice108;
    state.slice97 = state.slice108 ^ state.slice97;
    state.slice92 = state.slice111 ^ state.slice92;
    state.slice92 = state.slice14 & state.slice92;
    state.slice92 = state.slice159 ^ state.slice92;
    // slice159 becomes slice38 XOR slice60 and gives slice136 through slice6 & ~slice159. It is
    // then XORed with slice6 before entering slice66, which had held slice110 & slice14.
    state.slice159 = state.slice38 ^ state.slice60;
    state.slice136 = state.slice6 & ~state.slice159;
    state.slice136 = state.slice111 ^ state.slice136;
    state.slice138 = state.slice136 ^ state.slice138;
    state.slice159 = state.slice159 ^ state.slice6;
    state.slice66 = state.slice159 ^ state.slice66;
    // slice157 is built from slice91, which now holds slice147 & slice39. It is ORed with slice47,
    // XORed with slice109, cleared where slice31 is set, and XORed with the slice145 formed early
    // in the method. The result goes into slice10.
    state.slice157 = state.slice91 ^ state.slice157;
    state.slice157 = state.slice47 | state.slice157;
    state.slice157 = state.slice109 ^ state.slice157;
    state.slice157 = state.slice157 & ~state.slice31;
    state.slice157 = state.slice145 ^ state.slice157;
    state.slice10 = state.slice157 ^ state.slice10;
    // slice55 & ~slice147, with slice147 = slice55 & slice1, reduces to slice55 & ~slice1. For
    // slice55 = 1100 and slice1 = 1010 this is 1100 & ~1000 = 0100. After OR with slice39 and XOR
    // with slice154 the word splits: slice63 & ~slice147 feeds slice154 and slice64, and slice147
    // & ~slice63 feeds slice147 and then slice70.
    state.slice147 = state.slice55 & ~state.slice147;
    state.slice147 = state.slice39 | state.slice147;
    state.slice147 = state.slice154 ^ state.slice147;
    state.slice154 = state.slice63 & ~state.slice147;
    state.slice154 = state.slice160 ^ state.slice154;
    state.slice64 = state.slice154 ^ state.slice64;
    state.slice147 = state.slice147 & ~state.slice63;
    state.slice147 = state.slice135 ^ state.slice147;
    state.slice70 = state.slice147 ^ state.slice70;
    state.slice70 = state.slice70 & ~state.slice31;
    state.slice70 = state.slice64 ^ state.slice70;
    // The new slice8 is masked against slice32 into several fields at once. slice64, slice154 and
    // slice157 all get slice8 & slice32, and slice70, slice160 and slice145 all get slice8 &
    // ~slice32. slice147 and slice135 both start from slice64 & ~slice24, and each copy then
    // follows its own chain.
    state.slice8 = state.slice70 ^ state.slice8;
    state.slice70 = state.slice8 & ~state.slice32;
    state.slice64 = state.slice8 & state.slice32;
    state.slice147 = state.slice64 & ~state.slice24;
    state.slice135 = state.slice64 & ~state.slice24;
    state.slice154 = state.slice8 & state.slice32;
    state.slice160 = state.slice8 & ~state.slice32;
    // slice32 ^ (slice8 & ~slice32) reduces to slice8 | slice32. Where slice32 is 1 the mask is 0
    // and the XOR gives 1; where it is 0 the XOR gives slice8. For slice8 = 1100 and slice32 =
    // 1010, the mask is 0100 and the result is 1110.
    state.slice160 = state.slice32 ^ state.slice160;
    state.slice157 = state.slice8 & state.slice32;
    state.slice145 = state.slice8 & ~state.slice32;
    // slice109 = slice9 & ~slice1 feeds two chains. One runs through slice126, slice63 and
    // slice121 into slice151 and then slice30. The other runs later through slice67 into slice122,
    // slice95 and slice40. slice109 stays unchanged until it has been XORed into slice67, and only
    // then is rebuilt from slice17 and slice1.
    state.slice109 = state.slice9 & ~state.slice1;
    state.slice126 = state.slice109 ^ state.slice126;
    state.slice126 = state.slice126 & ~state.slice63;
    state.slice126 = state.slice121 ^ state.slice126;
    state.slice151 = state.slice126 ^ state.slice151;
    // The new slice30 is combined with slice0 and slice54 in what follows. Several words from the
    // slice60 group are finished here by OR or AND-NOT with slice30: slice89, slice132, slice155,
    // slice138, slice161, slice110 and slice150.
    state.slice30 = state.slice151 ^ state.slice30;
    state.slice89 = state.slice30 | state.slice89;
    state.slice89 = state.slice120 ^ state.slice89;
    state.slice132 = state.slice30 | state.slice132;
    state.slice132 = state.slice108 ^ state.slice132;
    state.slice155 = state.slice30 | state.slice155;
    state.slice155 = state.slice97 ^ state.slice155;
    state.slice143 = state.slice30 ^ state.slice143;
    // slice97 = slice0 | slice30, and slice108 = slice97 & ~slice30, which is slice0 & ~slice30.
    // slice120 is then slice0 flipped wherever slice54 is set and slice108 is clear. For slice0 =
    // 1100, slice30 = 1010 and slice54 = 0110, slice108 is 0100, the mask is 0010 and slice120 is
    // 1110.
    state.slice97 = state.slice0 | state.slice30;
    state.slice108 = state.slice97 & ~state.slice30;
    state.slice120 = state.slice54 & ~state.slice108;
    state.slice120 = state.slice0 ^ state.slice120;
    // slice97 ^ (slice54 & ~slice97) reduces to slice97 | slice54. slice126, by contrast, keeps
    // only slice54 & ~slice97 and is then XORed with slice81.
    state.slice151 = state.slice54 & ~state.slice97;
    state.slice151 = state.slice97 ^ state.slice151;
    state.slice126 = state.slice54 & ~state.slice97;
    // slice121 = slice0 & slice30 is the base of slice91, slice159 and slice136, each built
    // through slice54 & slice121. It is read again in the slice62 group, where it is extended into
    // the word the slice43 group later uses as a mask.
    state.slice121 = state.slice0 & state.slice30;
    state.slice91 = state.slice54 & state.slice121;
    state.slice91 = state.slice0 ^ state.slice91;
    state.slice159 = state.slice54 & state.slice121;
    state.slice136 = state.slice54 & state.slice121;
    state.slice136 = state.slice30 ^ state.slice136;
    // slice81 = slice0 & ~slice30 is read by slice119, slice77, slice87, slice96 and slice163
    // while it still holds the AND-NOT. The last statement of the run replaces it with slice54 &
    // slice81, the same value slice119, slice87, slice96 and slice163 started from.
    state.slice81 = state.slice0 & ~state.slice30;
    state.slice126 = state.slice81 ^ state.slice126;
    state.slice119 = state.slice54 & state.slice81;
    state.slice77 = state.slice81 ^ state.slice54;
    state.slice87 = state.slice54 & state.slice81;
    state.slice87 = state.slice30 ^ state.slice87;
    state.slice96 = state.slice54 & state.slice81;
    state.slice163 = state.slice54 & state.slice81;
    state.slice163 = state.slice121 ^ state.slice163;
    state.slice81 = state.slice54 & state.slice81;
    // slice111 still holds slice38 & slice60 at this point. Clearing slice30's bits and XORing
    // slice106, which is slice6 & ~(slice38 | slice60), gives the word later combined as slice22 &
    // ~slice111.
    state.slice111 = state.slice111 & ~state.slice30;
    state.slice111 = state.slice106 ^ state.slice111;
    state.slice106 = state.slice54 & state.slice30;
    state.slice106 = state.slice121 ^ state.slice106;
    // slice164 = slice30 & ~slice0 mirrors slice81. slice119 becomes it XOR (slice54 & slice81).
    // slice164 then keeps only its bits where slice54 is set, before slice66 is XORed in.
    state.slice164 = state.slice30 & ~state.slice0;
    state.slice119 = state.slice164 ^ state.slice119;
    state.slice164 = state.slice54 & state.slice164;
    state.slice138 = state.slice30 | state.slice138;
    state.slice138 = state.slice141 ^ state.slice138;
    state.slice141 = state.slice54 & state.slice30;
    state.slice141 = state.slice0 ^ state.slice141;
    state.slice161 = state.slice161 & ~state.slice30;
    state.slice161 = state.slice92 ^ state.slice161;
    state.slice110 = state.slice110 & ~state.slice30;
    state.slice110 = state.slice66 ^ state.slice110;
    // slice66 is reused for slice0 XOR slice30, after its previous value was read into slice110.
    // slice92, slice164 and slice96 read this XOR before slice66 turns into slice0 ^ (slice54 &
    // ~(slice0 ^ slice30)).
    state.slice66 = state.slice0 ^ state.slice30;
    state.slice92 = state.slice54 & ~state.slice66;
    state.slice164 = state.slice66 ^ state.slice164;
    state.slice96 = state.slice66 ^ state.slice96;
    state.slice66 = state.slice54 & ~state.slice66;
    state.slice66 = state.slice0 ^ state.slice66;
    state.slice150 = state.slice150 & ~state.slice30;
    state.slice150 = state.slice83 ^ state.slice150;
    // slice109, still slice9 & ~slice1, cascades through slice67 and slice122 into slice95.
    // slice95 is then masked as slice33 & ~slice95, XORed with slice13 and folded into slice40.
    state.slice67 = state.slice109 ^ state.slice67;
    state.slice122 = state.slice67 ^ state.slice122;
    state.slice95 = state.slice122 ^ state.slice95;
    state.slice95 = state.slice33 & ~state.slice95;
    state.slice95 = state.slice13 ^ state.slice95;
    state.slice40 = state.slice95 ^ state.slice40;
    // The four masks of the new slice40 with slice24 come in two identical pairs. slice95 and
    // slice13 get slice24 & ~slice40, and slice122 and slice67 get slice40 | slice24. The copies
    // are picked up separately in the slice2 group.
    state.slice95 = state.slice24 & ~state.slice40;
    state.slice13 = state.slice24 & ~state.slice40;
    state.slice122 = state.slice40 | state.slice24;
    state.slice67 = state.slice40 | state.slice24;
    // slice1 ^ (slice17 | slice1) reduces to slice17 & ~slice1. For slice17 = 1100 and slice1 =
    // 1010, the OR is 1110 and the XOR is 0100. The result is masked by slice25, XORed with
    // slice156 and carried through slice90 into slice12.
    state.slice109 = state.slice17 | state.slice1;
    state.slice109 = state.slice1 ^ state.slice109;
    state.slice109 = state.slice109 & state.slice25;
    state.slice109 = state.slice156 ^ state.slice109;
    state.slice90 = state.slice109 ^ state.slice90;
    state.slice90 = state.slice33 & ~state.slice90;
    state.slice90 = state.slice148 ^ state.slice90;
    state.slice12 = state.slice90 ^ state.slice12;
    // slice2 is read here well before the slice2 group rewrites it. This chain and the slice80 and
    // slice37 results therefore use slice2's incoming value.
    state.slice104 = state.slice104 & ~state.slice2;
    state.slice104 = state.slice139 ^ state.slice104;
    state.slice80 = state.slice104 ^ state.slice80;
    state.slice80 = state.slice56 | state.slice80;
    state.slice80 = state.slice124 ^ state.slice80;
    // slice37 is not written again. Most statements up to the slice113 step form slice37 AND y (or
    // AND NOT y) and then XOR another word z. Each such pair yields z ^ y where slice37 is set and
    // z where it is clear. For slice37 = 1010, y = 0110 and z = 0011, that is 0010 ^ 0011 = 0001.
    state.slice37 = state.slice80 ^ state.slice37;
    // slice18's incoming value is read into slice68 before slice18 itself is rebuilt from slice37
    // & slice75, slice65 and slice130. slice75 is likewise read there before its own rewrite.
    state.slice68 = state.slice37 & state.slice68;
    state.slice68 = state.slice18 ^ state.slice68;
    state.slice68 = state.slice68 | state.slice61;
    state.slice18 = state.slice37 & state.slice75;
    state.slice18 = state.slice65 ^ state.slice18;
    state.slice18 = state.slice130 | state.slice18;
    state.slice140 = state.slice37 & state.slice140;
    state.slice140 = state.slice94 ^ state.slice140;
    state.slice78 = state.slice37 & ~state.slice78;
    state.slice78 = state.slice128 ^ state.slice78;
    state.slice74 = state.slice37 & state.slice74;
    state.slice74 = state.slice76 ^ state.slice74;
    state.slice74 = state.slice74 | state.slice61;
    // slice37 & ~slice118 is formed here and again for slice118 itself further down, with slice118
    // unchanged in between. The second computation is needed because slice76 has been XORed with
    // slice79 by then.
    state.slice76 = state.slice37 & ~state.slice118;
    state.slice76 = state.slice79 ^ state.slice76;
    state.slice18 = state.slice76 ^ state.slice18;
    state.slice75 = state.slice37 & state.slice75;
    state.slice75 = state.slice144 ^ state.slice75;
    state.slice75 = state.slice130 | state.slice75;
    state.slice125 = state.slice37 & state.slice125;
    state.slice125 = state.slice71 ^ state.slice125;
    state.slice125 = state.slice125 & ~state.slice61;
    state.slice84 = state.slice37 & ~state.slice84;
    state.slice84 = state.slice69 ^ state.slice84;
    state.slice68 = state.slice84 ^ state.slice68;
    // slice16 receives slice68 combined with the slice84 chain. The new slice16 is then masked
    // against slice8 and slice32, with slice24 and slice0 as further masks; none of those four is
    // written in this group.
    state.slice16 = state.slice68 ^ state.slice16;
    // slice68 = slice32 & slice16 is XORed into slice157, which still holds slice8 & slice32, and
    // ORed with slice24. slice32 & ~slice68 equals slice32 & ~slice16, so slice84 becomes slice68
    // ^ (slice8 & ~(slice32 & ~slice16)).
    state.slice68 = state.slice32 & state.slice16;
    state.slice157 = state.slice68 ^ state.slice157;
    state.slice157 = state.slice24 | state.slice157;
    state.slice84 = state.slice32 & ~state.slice68;
    state.slice84 = state.slice8 & ~state.slice84;
    state.slice84 = state.slice68 ^ state.slice84;
    state.slice69 = state.slice8 & state.slice68;
    // slice71 = slice8 & slice16. slice144 takes its bits where slice24 is clear, XORed with
    // slice160, which still holds slice8 | slice32 from the reduction above. slice71 is then
    // widened with slice24.
    state.slice71 = state.slice8 & state.slice16;
    state.slice144 = state.slice71 & ~state.slice24;
    state.slice144 = state.slice160 ^ state.slice144;
    state.slice71 = state.slice24 | state.slice71;
    state.slice76 = state.slice32 & ~state.slice16;
    state.slice76 = state.slice76 ^ state.slice8;
    state.slice135 = state.slice76 ^ state.slice135;
    state.slice135 = state.slice135 & ~state.slice0;
    // slice79 = slice16 & ~slice32 is read into slice128, slice154 and slice144 before it is
    // widened with slice24, so those three see the narrow form.
    state.slice79 = state.slice16 & ~state.slice32;
    state.slice128 = state.slice8 & state.slice79;
    state.slice128 = state.slice68 ^ state.slice128;
    state.slice128 = state.slice24 | state.slice128;
    state.slice128 = state.slice84 ^ state.slice128;
    state.slice154 = state.slice79 ^ state.slice154;
    // slice154 splits on slice24: slice154 & ~slice24 goes into slice84, and slice24 & ~slice154
    // stays in slice154. Both halves are XORed with slice70, which is slice8 & ~slice32. The first
    // half is then cleared where slice0 is set, and the second is forced to one there.
    state.slice84 = state.slice154 & ~state.slice24;
    state.slice84 = state.slice70 ^ state.slice84;
    state.slice84 = state.slice84 & ~state.slice0;
    state.slice84 = state.slice144 ^ state.slice84;
    state.slice154 = state.slice24 & ~state.slice154;
    state.slice154 = state.slice70 ^ state.slice154;
    state.slice154 = state.slice0 | state.slice154;
    state.slice144 = state.slice79 & ~state.slice0;
    state.slice79 = state.slice79 | state.slice24;
    // slice68 is reused for slice16 | slice32. After its XOR with slice8 enters slice157, slice94
    // is reset to slice68 & ~slice32. That equals slice16 & ~slice32, the narrow slice79 value
    // from before.
    state.slice68 = state.slice16 | state.slice32;
    state.slice94 = state.slice68 ^ state.slice8;
    state.slice157 = state.slice94 ^ state.slice157;
    state.slice94 = state.slice68 & ~state.slice32;
    state.slice145 = state.slice94 ^ state.slice145;
    state.slice65 = state.slice145 | state.slice24;
    state.slice65 = state.slice64 ^ state.slice65;
    state.slice65 = state.slice65 & ~state.slice0;
    state.slice145 = state.slice145 | state.slice24;
    state.slice145 = state.slice76 ^ state.slice145;
    state.slice154 = state.slice145 ^ state.slice154;
    // slice68 ^ (slice8 & ~slice68) reduces to slice16 | slice32 | slice8. slice24 & ~slice145
    // then keeps ones only where slice24 is set and none of the three is, before the XOR with
    // slice160.
    state.slice145 = state.slice8 & ~state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;
    state.slice145 = state.slice24 & ~state.slice145;
    state.slice145 = state.slice160 ^ state.slice145;
    state.slice144 = state.slice145 ^ state.slice144;
    // slice145 is reused for slice16 XOR slice32, the last derived mask of this group. slice160
    // masks it with slice8, while slice71, slice147 and slice69 XOR it into their partial values.
    state.slice145 = state.slice16 ^ state.slice32;
    state.slice160 = state.slice8 & state.slice145;
    state.slice160 = state.slice94 ^ state.slice160;
    state.slice79 = state.slice160 ^ state.slice79;
    state.slice79 = state.slice79 & ~state.slice0;
    state.slice79 = state.slice128 ^ state.slice79;
    state.slice71 = state.slice145 ^ state.slice71;
    state.slice135 = state.slice71 ^ state.slice135;
    state.slice147 = state.slice145 ^ state.slice147;
    state.slice147 = state.slice0 | state.slice147;
    state.slice147 = state.slice157 ^ state.slice147;
    state.slice69 = state.slice145 ^ state.slice69;
    state.slice69 = state.slice24 & state.slice69;
    state.slice69 = state.slice70 ^ state.slice69;
    // slice65 now holds the slice69 result combined with its earlier value, which was already
    // cleared where slice0 is set. It is next masked with NOT slice62 and folded into slice31 in
    // the slice62 group.
    state.slice65 = state.slice69 ^ state.slice65;
    state.slice115 = state.slice37 & state.slice115;
    state.slice115 = state.slice131 ^ state.slice115;
    state.slice75 = state.slice115 ^ state.slice75;
    // slice130 still has its incoming value here. It is rewritten only at the slice113 step, after
    // every slice37-group reader has used it, including the XOR into slice84.
    state.slice118 = state.slice37 & ~state.slice118;
    state.slice118 = state.slice133 ^ state.slice118;
    state.slice118 = state.slice118 | state.slice130;
    // The finished slice22 gates four partial words by AND or AND-NOT and sends each into a
    // different field: slice111 into slice29, slice89 into slice33, slice132 into slice51 and
    // slice161 into slice55.
    state.slice107 = state.slice37 & ~state.slice107;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice107 = state.slice107 & ~state.slice61;
    state.slice107 = state.slice78 ^ state.slice107;
    state.slice22 = state.slice107 ^ state.slice22;
    state.slice111 = state.slice22 & ~state.slice111;
    state.slice111 = state.slice110 ^ state.slice111;
    state.slice29 = state.slice111 ^ state.slice29;
    state.slice89 = state.slice89 & state.slice22;
    state.slice89 = state.slice150 ^ state.slice89;
    state.slice33 = state.slice89 ^ state.slice33;
    state.slice132 = state.slice22 & ~state.slice132;
    state.slice132 = state.slice138 ^ state.slice132;
    state.slice51 = state.slice132 ^ state.slice51;
    state.slice161 = state.slice22 & ~state.slice161;
    state.slice161 = state.slice155 ^ state.slice161;
    state.slice55 = state.slice161 ^ state.slice55;
    state.slice117 = state.slice37 & ~state.slice117;
    state.slice117 = state.slice142 ^ state.slice117;
    state.slice118 = state.slice117 ^ state.slice118;
    // slice118 absorbs slice117. slice59 & slice118 XOR slice75 then gives the word folded into
    // slice62. slice118 keeps its value and is later ORed with slice59 for slice52.
    state.slice117 = state.slice59 & state.slice118;
    state.slice117 = state.slice75 ^ state.slice117;
    state.slice62 = state.slice117 ^ state.slice62;
    // The new slice62 drives a long run that finishes words prepared in the slice30 group. A
    // partial word is either masked by NOT slice62, keeping it where slice62 is clear, or ORed
    // with slice62, forcing ones where it is set; it is then XORed with a partner. slice38 and
    // slice46 act as further masks.
    state.slice117 = state.slice163 & ~state.slice62;
    state.slice117 = state.slice66 ^ state.slice117;
    state.slice117 = state.slice38 & ~state.slice117;
    state.slice66 = state.slice120 & ~state.slice62;
    state.slice66 = state.slice136 ^ state.slice66;
    state.slice97 = state.slice97 & ~state.slice62;
    state.slice97 = state.slice91 ^ state.slice97;
    state.slice97 = state.slice38 & ~state.slice97;
    state.slice87 = state.slice87 & ~state.slice62;
    state.slice87 = state.slice120 ^ state.slice87;
    state.slice91 = state.slice62 & ~state.slice119;
    state.slice91 = state.slice121 ^ state.slice91;
    state.slice151 = state.slice151 & ~state.slice62;
    state.slice151 = state.slice30 ^ state.slice151;
    state.slice97 = state.slice151 ^ state.slice97;
    state.slice97 = state.slice46 | state.slice97;
    state.slice151 = state.slice120 & ~state.slice62;
    state.slice151 = state.slice163 ^ state.slice151;
    state.slice151 = state.slice38 & state.slice151;
    state.slice141 = state.slice62 | state.slice141;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice151 = state.slice141 ^ state.slice151;
    state.slice97 = state.slice151 ^ state.slice97;
    // slice11 is written here and read later as a mask against the slice35 and slice3
    // combinations.
    state.slice11 = state.slice97 ^ state.slice11;
    state.slice65 = state.slice65 & ~state.slice62;
    state.slice65 = state.slice154 ^ state.slice65;
    // slice31 and slice55 both hold updated values now, and six masks of the pair follow. slice97
    // (the OR, then AND-NOT slice55) and slice77 both equal slice31 & ~slice55. slice141, built as
    // slice55 & ~(slice55 & slice31), and slice142 both equal slice55 & ~slice31. The slice39
    // group uses each copy in a different chain.
    state.slice31 = state.slice65 ^ state.slice31;
    state.slice65 = state.slice31 | state.slice55;
    state.slice97 = state.slice65 & ~state.slice55;
    state.slice151 = state.slice55 & state.slice31;
    state.slice141 = state.slice55 & ~state.slice151;
    state.slice77 = state.slice31 & ~state.slice55;
    state.slice136 = state.slice31 ^ state.slice55;
    state.slice142 = state.slice55 & ~state.slice31;
    state.slice96 = state.slice96 & ~state.slice62;
    state.slice96 = state.slice108 ^ state.slice96;
    state.slice108 = state.slice62 | state.slice164;
    state.slice108 = state.slice126 ^ state.slice108;
    state.slice108 = state.slice38 & ~state.slice108;
    state.slice108 = state.slice87 ^ state.slice108;
    state.slice84 = state.slice62 | state.slice84;
    state.slice84 = state.slice135 ^ state.slice84;
    state.slice84 = state.slice84 ^ state.slice130;
    state.slice135 = state.slice62 & ~state.slice0;
    state.slice135 = state.slice163 ^ state.slice135;
    state.slice135 = state.slice38 & state.slice135;
    state.slice135 = state.slice91 ^ state.slice135;
    state.slice135 = state.slice46 | state.slice135;
    state.slice135 = state.slice108 ^ state.slice135;
    // slice9 was read early in the method to form slice109 and is written only here, so that
    // earlier use saw its incoming value.
    state.slice9 = state.slice135 ^ state.slice9;
    state.slice159 = state.slice159 & ~state.slice62;
    state.slice159 = state.slice81 ^ state.slice159;
    state.slice159 = state.slice38 & ~state.slice159;
    state.slice159 = state.slice66 ^ state.slice159;
    state.slice106 = state.slice62 | state.slice106;
    state.slice106 = state.slice119 ^ state.slice106;
    state.slice117 = state.slice106 ^ state.slice117;
    state.slice79 = state.slice62 & ~state.slice79;
    state.slice79 = state.slice154 ^ state.slice79;
    // slice27 is written here and later serves as the outer mask in the slice43 group.
    state.slice27 = state.slice79 ^ state.slice27;
    // slice0 & ~slice62 is XORed with slice143, which is slice30 ^ slice143 from the slice30
    // group. slice38 & ~slice79 then keeps ones where slice38 is set and that word is clear.
    state.slice79 = state.slice0 & ~state.slice62;
    state.slice79 = state.slice143 ^ state.slice79;
    state.slice79 = state.slice38 & ~state.slice79;
    state.slice144 = state.slice144 & ~state.slice62;
    state.slice144 = state.slice147 ^ state.slice144;
    state.slice41 = state.slice144 ^ state.slice41;
    state.slice144 = state.slice33 & state.slice41;
    state.slice147 = state.slice33 & state.slice41;
    state.slice143 = state.slice33 & ~state.slice41;
    state.slice154 = state.slice33 & state.slice41;
    state.slice106 = state.slice33 & ~state.slice41;
    state.slice106 = state.slice41 ^ state.slice106;
    state.slice119 = state.slice33 & state.slice41;
    state.slice66 = state.slice33 & state.slice41;
    // slice120 ORs in slice62, takes slice92 (slice54 & ~(slice0 ^ slice30)), and is XORed into
    // slice79. slice79 is then cleared where slice46 is set and XORed with slice159 before
    // reaching slice61.
    state.slice120 = state.slice62 | state.slice120;
    state.slice120 = state.slice92 ^ state.slice120;
    state.slice79 = state.slice120 ^ state.slice79;
    state.slice79 = state.slice79 & ~state.slice46;
    state.slice79 = state.slice159 ^ state.slice79;
    // slice61 served as a mask in the slice37 group with its incoming value and is written only
    // here. The slice39 group reads the new value.
    state.slice61 = state.slice79 ^ state.slice61;
    state.slice79 = state.slice61 ^ state.slice31;
    // slice121 is extended in seven steps: OR slice62, XOR slice164, then slice38 & ~slice121, XOR
    // slice96, OR slice46, XOR slice117 and XOR slice59. The result is the word the slice43 group
    // masks with.
    state.slice121 = state.slice62 | state.slice121;
    state.slice121 = state.slice164 ^ state.slice121;
    state.slice121 = state.slice38 & ~state.slice121;
    state.slice121 = state.slice96 ^ state.slice121;
    state.slice121 = state.slice46 | state.slice121;
    state.slice121 = state.slice117 ^ state.slice121;
    state.slice121 = state.slice121 ^ state.slice59;
    state.slice118 = state.slice118 | state.slice59;
    state.slice118 = state.slice75 ^ state.slice118;
    // The new slice52 is paired with slice28 and slice36, then masked by slice44, slice6 and
    // slice60, none of which is written here. Several partial words are summed into slice3,
    // slice5, slice23 and slice17.
    state.slice52 = state.slice118 ^ state.slice52;
    state.slice118 = state.slice28 | state.slice52;
    state.slice118 = state.slice36 & ~state.slice118;
    state.slice118 = state.slice52 ^ state.slice118;
    // slice75 = slice52 & ~slice28, so slice117 = slice52 & ~slice75 reduces to slice52 & slice28.
    // slice81 receives that same value a little later.
    state.slice75 = state.slice52 & ~state.slice28;
    state.slice117 = state.slice52 & ~state.slice75;
    state.slice96 = state.slice44 | state.slice117;
    state.slice164 = state.slice36 & state.slice75;
    // slice75 ^ (slice36 & slice75) reduces to slice75 & ~slice36. For slice75 = 1100 and slice36
    // = 1010, the AND is 1000 and the XOR is 0100.
    state.slice164 = state.slice75 ^ state.slice164;
    // slice152 is read with its incoming value and mixed with slice75, cleared where slice44 is
    // set, XORed with slice123 and masked by slice6. Later, after an XOR with slice129, it is
    // cleared where slice60 is set.
    state.slice152 = state.slice75 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice44;
    state.slice152 = state.slice123 ^ state.slice152;
    state.slice152 = state.slice6 & state.slice152;
    state.slice159 = state.slice36 & state.slice75;
    state.slice129 = state.slice75 ^ state.slice129;
    state.slice152 = state.slice129 ^ state.slice152;
    state.slice152 = state.slice152 & ~state.slice60;
    state.slice129 = state.slice36 & ~state.slice52;
    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice102 & ~state.slice44;
    state.slice102 = state.slice52 ^ state.slice102;
    state.slice102 = state.slice6 & state.slice102;
    state.slice102 = state.slice118 ^ state.slice102;
    state.slice102 = state.slice60 | state.slice102;
    state.slice118 = state.slice52 & ~state.slice44;
    state.slice118 = state.slice164 ^ state.slice118;
    state.slice118 = state.slice6 & state.slice118;
    state.slice118 = state.slice112 ^ state.slice118;
    state.slice118 = state.slice60 | state.slice118;
    // slice112 = slice28 & ~slice52 is read by slice120, slice159 and slice92. Only then is it
    // turned into slice6 & ~((slice28 ^ (slice36 & slice112)) & slice44).
    state.slice112 = state.slice28 & ~state.slice52;
    state.slice120 = state.slice36 & ~state.slice112;
    state.slice120 = state.slice52 ^ state.slice120;
    state.slice120 = state.slice44 | state.slice120;
    state.slice120 = state.slice159 ^ state.slice120;
    state.slice120 = state.slice6 & state.slice120;
    state.slice159 = state.slice36 & ~state.slice112;
    state.slice159 = state.slice159 & ~state.slice44;
    state.slice92 = state.slice112 & ~state.slice44;
    state.slice112 = state.slice36 & state.slice112;
    state.slice112 = state.slice28 ^ state.slice112;
    state.slice112 = state.slice112 & state.slice44;
    state.slice112 = state.slice6 & ~state.slice112;
    state.slice81 = state.slice28 & state.slice52;
    state.slice135 = state.slice36 & state.slice81;
    state.slice135 = state.slice52 ^ state.slice135;
    state.slice135 = state.slice135 & ~state.slice44;
    state.slice135 = state.slice164 ^ state.slice135;
    state.slice135 = state.slice6 & ~state.slice135;
    state.slice81 = state.slice81 ^ state.slice36;
    state.slice81 = state.slice81 & state.slice44;
    state.slice81 = state.slice123 ^ state.slice81;
    state.slice81 = state.slice6 & state.slice81;
    // slice123 = slice28 ^ slice52. slice96 adds slice36 to it and slice164 adds slice44. slice164
    // is XORed into slice112, which joins slice102 to form slice3.
    state.slice123 = state.slice28 ^ state.slice52;
    state.slice164 = state.slice36 & ~state.slice123;
    state.slice164 = state.slice117 ^ state.slice164;
    state.slice96 = state.slice164 ^ state.slice96;
    state.slice81 = state.slice96 ^ state.slice81;
    state.slice96 = state.slice123 ^ state.slice36;
    state.slice164 = state.slice96 ^ state.slice44;
    state.slice112 = state.slice164 ^ state.slice112;
    state.slice102 = state.slice112 ^ state.slice102;
    state.slice3 = state.slice102 ^ state.slice3;
    state.slice106 = state.slice106 & ~state.slice3;
    state.slice102 = state.slice3 & state.slice33;
    state.slice129 = state.slice123 ^ state.slice129;
    state.slice159 = state.slice129 ^ state.slice159;
    state.slice135 = state.slice159 ^ state.slice135;
    state.slice118 = state.slice135 ^ state.slice118;
    // slice5 is final here, and the slice43 group reads the masks of slice5 and slice51 that
    // follow. slice135 & ~slice51, with slice135 = slice5 | slice51, reduces to slice5 & ~slice51,
    // the same as slice129. slice51 & ~(slice51 & slice5) reduces to slice51 & ~slice5. For slice5
    // = 1100 and slice51 = 1010 these are 0100 and 0010.
    state.slice5 = state.slice118 ^ state.slice5;
    state.slice118 = state.slice5 ^ state.slice51;
    state.slice135 = state.slice5 | state.slice51;
    state.slice159 = state.slice135 & ~state.slice51;
    state.slice129 = state.slice5 & ~state.slice51;
    state.slice112 = state.slice51 & state.slice5;
    state.slice164 = state.slice51 & ~state.slice112;
    // slice36 & slice123 XOR slice75, plus slice92, gives the new slice92. slice6 & slice92 XOR
    // slice92 reduces to slice92 & ~slice6, which is ORed with slice60 and XORed with slice81
    // before reaching slice23.
    state.slice117 = state.slice36 & state.slice123;
    state.slice117 = state.slice75 ^ state.slice117;
    state.slice92 = state.slice117 ^ state.slice92;
    state.slice117 = state.slice6 & state.slice92;
    state.slice117 = state.slice92 ^ state.slice117;
    state.slice117 = state.slice60 | state.slice117;
    state.slice117 = state.slice81 ^ state.slice117;
    state.slice23 = state.slice117 ^ state.slice23;
    state.slice79 = state.slice79 & ~state.slice23;
    state.slice117 = state.slice36 & ~state.slice123;
    state.slice117 = state.slice123 ^ state.slice117;
    state.slice117 = state.slice44 | state.slice117;
    state.slice117 = state.slice96 ^ state.slice117;
    state.slice120 = state.slice117 ^ state.slice120;
    state.slice152 = state.slice120 ^ state.slice152;
    // slice17 was read early in the method with its incoming value and is written only here.
    state.slice17 = state.slice152 ^ state.slice17;
    state.slice127 = state.slice37 & ~state.slice127;
    state.slice127 = state.slice82 ^ state.slice127;
    state.slice125 = state.slice127 ^ state.slice125;
    // slice4 receives slice125, which was cleared where slice61's incoming value is set and then
    // XORed with slice127. The new slice4 is paired with slice12 and with slice26, slice42 and
    // slice58, all settled earlier.
    state.slice4 = state.slice125 ^ state.slice4;
    state.slice149 = state.slice4 | state.slice149;
    state.slice149 = state.slice153 ^ state.slice149;
    state.slice149 = state.slice12 & ~state.slice149;
    // slice153 = slice26 & slice4, so slice125 = slice4 & ~slice153 reduces to slice4 & ~slice26.
    // slice125's old value was consumed by slice4 just above, so the field can be reused.
    state.slice153 = state.slice26 & state.slice4;
    state.slice125 = state.slice4 & ~state.slice153;
    state.slice127 = state.slice42 | state.slice125;
    state.slice127 = state.slice153 ^ state.slice127;
    state.slice82 = state.slice58 | state.slice127;
    state.slice152 = state.slice58 | state.slice125;
    state.slice73 = state.slice125 ^ state.slice73;
    state.slice125 = state.slice125 ^ state.slice42;
    // slice42 | slice153 is formed three times into different fields, and each copy is then
    // changed. The first is XORed with slice4 for slice99. The second is XORed with slice153,
    // which reduces it to slice42 & ~slice153, then ORed with slice58. The third is kept for
    // slice117.
    state.slice120 = state.slice42 | state.slice153;
    state.slice120 = state.slice4 ^ state.slice120;
    state.slice99 = state.slice153 ^ state.slice99;
    state.slice99 = state.slice58 | state.slice99;
    state.slice99 = state.slice120 ^ state.slice99;
    state.slice120 = state.slice42 | state.slice153;
    state.slice120 = state.slice153 ^ state.slice120;
    state.slice120 = state.slice58 | state.slice120;
    state.slice117 = state.slice42 | state.slice153;
    // slice101 and slice158 are read with their incoming values here and rewritten from those
    // values only afterwards. slice116 and slice137 are likewise read before being reused for
    // slice26 & ~slice4 and slice26 ^ slice4.
    state.slice96 = state.slice101 & state.slice4;
    state.slice96 = state.slice158 ^ state.slice96;
    state.slice96 = state.slice12 & ~state.slice96;
    state.slice123 = state.slice4 & ~state.slice42;
    state.slice81 = state.slice58 | state.slice123;
    state.slice81 = state.slice125 ^ state.slice81;
    state.slice101 = state.slice101 & ~state.slice4;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice149 = state.slice101 ^ state.slice149;
    state.slice158 = state.slice4 | state.slice158;
    state.slice158 = state.slice116 ^ state.slice158;
    state.slice116 = state.slice26 & ~state.slice4;
    state.slice103 = state.slice4 | state.slice103;
    state.slice103 = state.slice146 ^ state.slice103;
    state.slice96 = state.slice103 ^ state.slice96;
    state.slice134 = state.slice134 & state.slice4;
    state.slice134 = state.slice137 ^ state.slice134;
    state.slice137 = state.slice26 ^ state.slice4;
    state.slice117 = state.slice137 ^ state.slice117;
    state.slice117 = state.slice117 & ~state.slice58;
    state.slice103 = state.slice137 & ~state.slice42;
    state.slice101 = state.slice42 | state.slice137;
    state.slice101 = state.slice116 ^ state.slice101;
    state.slice72 = state.slice101 ^ state.slice72;
    state.slice101 = state.slice137 & ~state.slice42;
    state.slice101 = state.slice26 ^ state.slice101;
    // slice98 splits on slice58: slice58 & ~slice98 with slice149 goes into slice63, and slice98 &
    // ~slice58 with slice149 goes into slice53. slice63 served as a mask many times above with its
    // incoming value and is written only here.
    state.slice98 = state.slice98 & ~state.slice4;
    state.slice98 = state.slice146 ^ state.slice98;
    state.slice98 = state.slice12 & state.slice98;
    state.slice98 = state.slice158 ^ state.slice98;
    state.slice158 = state.slice58 & ~state.slice98;
    state.slice158 = state.slice149 ^ state.slice158;
    state.slice63 = state.slice158 ^ state.slice63;
    state.slice98 = state.slice98 & ~state.slice58;
    state.slice98 = state.slice149 ^ state.slice98;
    state.slice53 = state.slice98 ^ state.slice53;
    // slice29 ^ (slice53 | slice29) reduces to slice53 & ~slice29. For slice53 = 1100 and slice29
    // = 1010, the OR is 1110 and the XOR is 0100.
    state.slice98 = state.slice53 | state.slice29;
    state.slice149 = state.slice53 | state.slice29;
    state.slice158 = state.slice53 | state.slice29;
    state.slice158 = state.slice29 ^ state.slice158;
    state.slice146 = state.slice29 ^ state.slice53;
    // slice100 is built from its incoming value: cleared where slice4 is set, XOR slice162, AND
    // slice12, XOR slice134. It is then split on slice58: OR slice58 leads to slice134 and
    // slice35, and AND slice58 leads to slice49.
    state.slice100 = state.slice100 & ~state.slice4;
    state.slice100 = state.slice162 ^ state.slice100;
    state.slice100 = state.slice12 & state.slice100;
    state.slice100 = state.slice134 ^ state.slice100;
    state.slice134 = state.slice58 | state.slice100;
    state.slice134 = state.slice96 ^ state.slice134;
    state.slice35 = state.slice134 ^ state.slice35;
    // slice134 = slice3 & ~slice35, so slice162 = slice3 & ~slice134 reduces to slice3 & slice35,
    // equal to slice116. slice75 and slice108 both get slice125 & slice11. slice87 and slice126
    // both get slice11 & ~slice163, with slice163 = slice35 | slice3.
    state.slice134 = state.slice3 & ~state.slice35;
    state.slice162 = state.slice3 & ~state.slice134;
    state.slice116 = state.slice35 & state.slice3;
    state.slice125 = state.slice35 & ~state.slice3;
    state.slice92 = state.slice3 | state.slice125;
    state.slice75 = state.slice125 & state.slice11;
    state.slice108 = state.slice125 & state.slice11;
    state.slice91 = state.slice35 ^ state.slice3;
    state.slice163 = state.slice35 | state.slice3;
    state.slice87 = state.slice11 & ~state.slice163;
    state.slice126 = state.slice11 & ~state.slice163;
    state.slice161 = state.slice163 & state.slice11;
    state.slice100 = state.slice100 & state.slice58;
    state.slice100 = state.slice96 ^ state.slice100;
    state.slice49 = state.slice100 ^ state.slice49;
    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice120 = state.slice100 ^ state.slice120;
    // slice100 = slice4 & ~slice26 is masked with NOT slice42 into slice96, slice155 and slice100
    // itself, so all three start equal. For slice155, slice100 ^ (slice100 & ~slice42) reduces to
    // slice100 & slice42; with slice100 = 1100 and slice42 = 1010 it is 1000.
    state.slice100 = state.slice4 & ~state.slice26;
    state.slice96 = state.slice100 & ~state.slice42;
    state.slice96 = state.slice153 ^ state.slice96;
    state.slice155 = state.slice100 & ~state.slice42;
    state.slice155 = state.slice100 ^ state.slice155;
    state.slice117 = state.slice155 ^ state.slice117;
    state.slice100 = state.slice100 & ~state.slice42;
    state.slice100 = state.slice137 ^ state.slice100;
    state.slice82 = state.slice100 ^ state.slice82;
    state.slice100 = state.slice4 & ~state.slice42;
    state.slice100 = state.slice153 ^ state.slice100;
    state.slice100 = state.slice100 & ~state.slice58;
    // slice153 is reused for slice4 | slice26. Three reductions follow: slice153 ^ (slice153 &
    // ~slice42) is slice153 & slice42, slice153 ^ (slice42 | slice153) is slice42 & ~slice153, and
    // slice153 & ~slice4 is slice26 & ~slice4.
    state.slice153 = state.slice4 | state.slice26;
    state.slice100 = state.slice153 ^ state.slice100;
    state.slice137 = state.slice153 & ~state.slice42;
    state.slice137 = state.slice153 ^ state.slice137;
    state.slice137 = state.slice58 & state.slice137;
    state.slice137 = state.slice123 ^ state.slice137;
    state.slice123 = state.slice42 | state.slice153;
    state.slice123 = state.slice153 ^ state.slice123;
    state.slice155 = state.slice58 | state.slice123;
    state.slice155 = state.slice127 ^ state.slice155;
    state.slice152 = state.slice123 ^ state.slice152;
    state.slice127 = state.slice123 & state.slice58;
    state.slice132 = state.slice153 & ~state.slice4;
    state.slice85 = state.slice132 ^ state.slice85;
    state.slice127 = state.slice132 ^ state.slice127;
    state.slice132 = state.slice58 | state.slice132;
    state.slice132 = state.slice123 ^ state.slice132;
    // slice103 (slice26 ^ slice4 with slice42's bits cleared) gains slice153, is ORed with slice58
    // and XORed with slice73. It waits for slice34 before reaching slice47 by way of slice152.
    state.slice103 = state.slice153 ^ state.slice103;
    state.slice103 = state.slice58 | state.slice103;
    state.slice103 = state.slice73 ^ state.slice103;
    state.slice93 = state.slice37 & ~state.slice93;
    state.slice93 = state.slice88 ^ state.slice93;
    state.slice74 = state.slice93 ^ state.slice74;
    // slice2 is written only here. slice40, slice24, slice32 and slice10 are paired with it in
    // what follows, and none of them is written in this group.
    state.slice2 = state.slice74 ^ state.slice2;
    state.slice74 = state.slice26 & ~state.slice2;
    // slice2 ^ (slice26 & ~slice2) reduces to slice2 | slice26. For slice2 = 1100 and slice26 =
    // 1010, the mask is 0010 and the result is 1110.
    state.slice74 = state.slice2 ^ state.slice74;
    state.slice93 = state.slice2 & ~state.slice40;
    state.slice88 = state.slice2 ^ state.slice40;
    state.slice73 = state.slice2 & ~state.slice24;
    state.slice153 = state.slice73 & ~state.slice40;
    state.slice122 = state.slice73 ^ state.slice122;
    state.slice122 = state.slice32 & ~state.slice122;
    state.slice73 = state.slice2 & ~state.slice10;
    state.slice123 = state.slice40 | state.slice2;
    // slice138 = slice24 & slice2, so slice150 = slice2 & ~slice138 reduces to slice2 & ~slice24.
    // That is the value slice73 held before it was reset to slice2 & ~slice10.
    state.slice138 = state.slice24 & state.slice2;
    state.slice89 = state.slice138 & ~state.slice40;
    state.slice153 = state.slice138 ^ state.slice153;
    state.slice153 = state.slice32 | state.slice153;
    state.slice123 = state.slice138 ^ state.slice123;
    state.slice123 = state.slice123 ^ state.slice32;
    state.slice150 = state.slice2 & ~state.slice138;
    state.slice111 = state.slice40 | state.slice150;
    state.slice110 = state.slice111 & ~state.slice32;
    state.slice111 = state.slice111 | state.slice32;
    state.slice93 = state.slice150 ^ state.slice93;
    state.slice107 = state.slice138 & ~state.slice32;
    state.slice78 = state.slice2 & ~state.slice32;
    // slice115 and slice131 both start as slice114 & ~slice40, with slice114 = slice24 & ~slice2.
    // slice114 is then widened to slice24 | slice2, and later ORed with slice40 and with slice32.
    state.slice114 = state.slice24 & ~state.slice2;
    state.slice115 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice114 & ~state.slice40;
    state.slice131 = state.slice2 ^ state.slice131;
    state.slice131 = state.slice32 & state.slice131;
    state.slice131 = state.slice150 ^ state.slice131;
    state.slice95 = state.slice114 ^ state.slice95;
    state.slice95 = state.slice95 & ~state.slice32;
    state.slice114 = state.slice24 | state.slice2;
    state.slice115 = state.slice114 ^ state.slice115;
    state.slice78 = state.slice115 ^ state.slice78;
    state.slice115 = state.slice40 | state.slice114;
    state.slice115 = state.slice138 ^ state.slice115;
    state.slice115 = state.slice115 | state.slice32;
    state.slice115 = state.slice114 ^ state.slice115;
    state.slice114 = state.slice40 | state.slice114;
    state.slice122 = state.slice114 ^ state.slice122;
    state.slice107 = state.slice114 ^ state.slice107;
    state.slice114 = state.slice114 | state.slice32;
    state.slice138 = state.slice2 & ~state.slice40;
    state.slice69 = state.slice138 & ~state.slice32;
    state.slice69 = state.slice88 ^ state.slice69;
    // slice88 = slice24 ^ slice2 is XORed into slice13 and slice67, which both still hold their
    // slice40 masks. slice88 is then extended with slice40 before joining slice110.
    state.slice88 = state.slice24 ^ state.slice2;
    state.slice70 = state.slice40 | state.slice88;
    state.slice70 = state.slice70 | state.slice32;
    state.slice145 = state.slice40 | state.slice88;
    state.slice145 = state.slice2 ^ state.slice145;
    state.slice70 = state.slice145 ^ state.slice70;
    state.slice13 = state.slice88 ^ state.slice13;
    state.slice114 = state.slice13 ^ state.slice114;
    state.slice13 = state.slice88 & ~state.slice40;
    state.slice13 = state.slice32 & state.slice13;
    state.slice13 = state.slice138 ^ state.slice13;
    state.slice67 = state.slice88 ^ state.slice67;
    state.slice95 = state.slice67 ^ state.slice95;
    state.slice89 = state.slice88 ^ state.slice89;
    state.slice153 = state.slice89 ^ state.slice153;
    state.slice88 = state.slice88 ^ state.slice40;
    state.slice110 = state.slice88 ^ state.slice110;
    // slice113 & ~slice37 is the only gate that clears slice37's bits rather than keeping them.
    // slice130 is then rewritten from its incoming value, after every reader that needed that
    // value.
    state.slice113 = state.slice113 & ~state.slice37;
    state.slice113 = state.slice133 ^ state.slice113;
    state.slice130 = state.slice113 & ~state.slice130;
    state.slice130 = state.slice140 ^ state.slice130;
    // slice59 & slice130 XOR slice18 yields slice34. The new slice34 finishes slice103, slice132,
    // slice152 and slice101 from the slice4 group, and the last three are also gated by slice50.
    state.slice140 = state.slice59 & state.slice130;
    state.slice140 = state.slice18 ^ state.slice140;
    state.slice34 = state.slice140 ^ state.slice34;
    state.slice103 = state.slice34 | state.slice103;
    state.slice103 = state.slice85 ^ state.slice103;
    state.slice132 = state.slice132 & ~state.slice34;
    state.slice132 = state.slice127 ^ state.slice132;
    state.slice132 = state.slice50 & ~state.slice132;
    // slice127 = slice26 & slice34, and slice85 = slice127 & ~slice10. slice85's previous value
    // was read into slice103 just before.
    state.slice127 = state.slice26 & state.slice34;
    state.slice85 = state.slice127 & ~state.slice10;
    // slice140 = slice34 | slice2, and slice133 = slice140 & ~slice2 reduces to slice34 & ~slice2.
    // slice88, slice89 and slice133 then all get slice26 & ~slice133 and go separate ways.
    state.slice140 = state.slice34 | state.slice2;
    state.slice113 = state.slice140 | state.slice10;
    state.slice133 = state.slice140 & ~state.slice2;
    state.slice88 = state.slice26 & ~state.slice133;
    state.slice89 = state.slice26 & ~state.slice133;
    state.slice133 = state.slice26 & ~state.slice133;
    state.slice133 = state.slice2 ^ state.slice133;
    state.slice133 = state.slice133 & ~state.slice10;
    state.slice67 = state.slice26 & ~state.slice140;
    state.slice67 = state.slice10 | state.slice67;
    state.slice138 = state.slice2 & state.slice34;
    state.slice89 = state.slice138 ^ state.slice89;
    state.slice145 = state.slice89 & ~state.slice10;
    state.slice157 = state.slice2 & ~state.slice138;
    state.slice71 = state.slice26 & state.slice138;
    state.slice71 = state.slice138 ^ state.slice71;
    state.slice113 = state.slice71 ^ state.slice113;
    state.slice152 = state.slice152 & ~state.slice34;
    state.slice152 = state.slice81 ^ state.slice152;
    state.slice152 = state.slice50 & ~state.slice152;
    state.slice152 = state.slice103 ^ state.slice152;
    // slice47 was a mask early in the method with its incoming value and is written only here.
    // slice152 is then reset to slice47 & slice65, where slice65 still holds slice31 | slice55.
    state.slice47 = state.slice152 ^ state.slice47;
    state.slice152 = state.slice47 & state.slice65;
    state.slice101 = state.slice101 & ~state.slice34;
    state.slice101 = state.slice137 ^ state.slice101;
    state.slice101 = state.slice50 & ~state.slice101;
    state.slice137 = state.slice34 & ~state.slice2;
    state.slice103 = state.slice26 & state.slice137;
    state.slice103 = state.slice138 ^ state.slice103;
    state.slice85 = state.slice103 ^ state.slice85;
    // slice86 and slice105 are only read, never written, from here to the end of the method.
    // slice86 gates the partial words, and slice105 clears or sets bits at the end of each chain.
    state.slice85 = state.slice86 & state.slice85;
    state.slice85 = state.slice113 ^ state.slice85;
    state.slice85 = state.slice85 & ~state.slice105;
    state.slice103 = state.slice86 & state.slice103;
    state.slice113 = state.slice26 & state.slice137;
    state.slice113 = state.slice140 ^ state.slice113;
    state.slice113 = state.slice113 | state.slice10;
    state.slice113 = state.slice74 ^ state.slice113;
    state.slice113 = state.slice86 & ~state.slice113;
    state.slice96 = state.slice34 | state.slice96;
    state.slice96 = state.slice120 ^ state.slice96;
    state.slice101 = state.slice96 ^ state.slice101;
    state.slice21 = state.slice101 ^ state.slice21;
    state.slice101 = state.slice5 ^ state.slice21;
    state.slice96 = state.slice29 & ~state.slice101;
    state.slice101 = state.slice29 & ~state.slice101;
    state.slice120 = state.slice21 & ~state.slice5;
    state.slice120 = state.slice5 ^ state.slice120;
    // slice26 & ~slice34 is computed twice into slice74. The first copy is XORed with slice138 and
    // consumed by slice145 before the second is formed.
    state.slice74 = state.slice26 & ~state.slice34;
    state.slice74 = state.slice138 ^ state.slice74;
    state.slice145 = state.slice74 ^ state.slice145;
    state.slice145 = state.slice86 & ~state.slice145;
    state.slice74 = state.slice26 & ~state.slice34;
    state.slice74 = state.slice2 ^ state.slice74;
    state.slice74 = state.slice74 & ~state.slice10;
    state.slice74 = state.slice89 ^ state.slice74;
    state.slice74 = state.slice86 & state.slice74;
    // slice89 = slice2 & ~slice34 feeds slice138 and, XORed with slice26, slice140. It then
    // becomes slice26 & slice89 and finally slice34 ^ slice2, and each form is read by the
    // statements between these rewrites.
    state.slice89 = state.slice2 & ~state.slice34;
    state.slice138 = state.slice26 & state.slice89;
    state.slice138 = state.slice34 ^ state.slice138;
    state.slice138 = state.slice138 | state.slice10;
    state.slice140 = state.slice89 ^ state.slice26;
    state.slice81 = state.slice10 & state.slice140;
    state.slice81 = state.slice127 ^ state.slice81;
    state.slice81 = state.slice86 & state.slice81;
    state.slice127 = state.slice140 & ~state.slice10;
    state.slice73 = state.slice140 ^ state.slice73;
    state.slice74 = state.slice73 ^ state.slice74;
    state.slice74 = state.slice74 & ~state.slice105;
    state.slice89 = state.slice26 & state.slice89;
    state.slice138 = state.slice89 ^ state.slice138;
    state.slice138 = state.slice86 & state.slice138;
    state.slice89 = state.slice34 ^ state.slice2;
    state.slice73 = state.slice26 & ~state.slice89;
    state.slice73 = state.slice137 ^ state.slice73;
    state.slice73 = state.slice10 & state.slice73;
    state.slice73 = state.slice71 ^ state.slice73;
    state.slice73 = state.slice86 & ~state.slice73;
    state.slice127 = state.slice89 ^ state.slice127;
    state.slice81 = state.slice127 ^ state.slice81;
    state.slice81 = state.slice81 | state.slice105;
    state.slice127 = state.slice89 ^ state.slice10;
    state.slice145 = state.slice127 ^ state.slice145;
    state.slice74 = state.slice145 ^ state.slice74;
    // slice39 is written only here, after serving as a mask early in the method. What follows
    // pairs the new slice39 with slice31, slice61, slice47, slice63 and slice23, all of which
    // already hold their updated values.
    state.slice39 = state.slice74 ^ state.slice39;
    state.slice74 = state.slice39 | state.slice31;
    state.slice74 = state.slice74 & ~state.slice47;
    state.slice145 = state.slice31 & ~state.slice39;
    state.slice152 = state.slice145 ^ state.slice152;
    state.slice152 = state.slice63 & ~state.slice152;
    // slice145 = (slice39 | slice31) XOR slice65. slice127 and slice145 both then become that word
    // AND slice47, and are finished separately.
    state.slice145 = state.slice39 | state.slice31;
    state.slice145 = state.slice65 ^ state.slice145;
    state.slice127 = state.slice145 & state.slice47;
    state.slice145 = state.slice145 & state.slice47;
    state.slice71 = state.slice39 | state.slice31;
    state.slice71 = state.slice151 ^ state.slice71;
    state.slice137 = state.slice47 & ~state.slice71;
    state.slice136 = state.slice39 | state.slice136;
    state.slice136 = state.slice31 ^ state.slice136;
    // slice61 ^ (slice61 & ~slice39) reduces to slice61 & slice39, and slice61 ^ (slice39 |
    // slice61) reduces to slice39 & ~slice61. slice76 and slice68 both take the latter masked by
    // slice31. For slice61 = 1100 and slice39 = 1010, the two reductions give 1000 and 0010.
    state.slice128 = state.slice61 & ~state.slice39;
    state.slice128 = state.slice61 ^ state.slice128;
    state.slice160 = state.slice128 & ~state.slice31;
    state.slice94 = state.slice128 & ~state.slice23;
    state.slice68 = state.slice65 & ~state.slice39;
    state.slice68 = state.slice97 ^ state.slice68;
    state.slice145 = state.slice68 ^ state.slice145;
    state.slice145 = state.slice63 & ~state.slice145;
    state.slice68 = state.slice39 | state.slice61;
    state.slice68 = state.slice61 ^ state.slice68;
    state.slice76 = state.slice68 & state.slice31;
    state.slice68 = state.slice68 & state.slice31;
    state.slice64 = state.slice39 | state.slice141;
    state.slice80 = state.slice47 | state.slice64;
    state.slice80 = state.slice71 ^ state.slice80;
    state.slice152 = state.slice80 ^ state.slice152;
    state.slice127 = state.slice64 ^ state.slice127;
    state.slice127 = state.slice63 & ~state.slice127;
    state.slice141 = state.slice39 | state.slice141;
    state.slice141 = state.slice65 ^ state.slice141;
    state.slice137 = state.slice141 ^ state.slice137;
    state.slice64 = state.slice31 & ~state.slice39;
    state.slice64 = state.slice142 ^ state.slice64;
    state.slice64 = state.slice64 & ~state.slice47;
    state.slice64 = state.slice141 ^ state.slice64;
    state.slice64 = state.slice63 & state.slice64;
    state.slice80 = state.slice77 & ~state.slice39;
    state.slice80 = state.slice55 ^ state.slice80;
    state.slice74 = state.slice80 ^ state.slice74;
    state.slice145 = state.slice74 ^ state.slice145;
    state.slice74 = state.slice77 & ~state.slice39;
    // slice71 becomes slice23 | (slice31 & ~(slice39 | slice61)). slice142 and slice160 end the
    // same way, with an OR of slice23, so ones in slice23 force ones in all three.
    state.slice71 = state.slice39 | state.slice61;
    state.slice71 = state.slice31 & ~state.slice71;
    state.slice71 = state.slice23 | state.slice71;
    state.slice124 = state.slice39 | state.slice65;
    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice151 ^ state.slice56;
    state.slice56 = state.slice47 & ~state.slice56;
    state.slice56 = state.slice124 ^ state.slice56;
    state.slice64 = state.slice56 ^ state.slice64;
    // slice65 still holds slice31 | slice55 here; XOR slice39 and AND slice47 give the part added
    // to slice56. slice56 itself is slice39 | slice97 XOR slice97, which reduces to slice39 &
    // ~slice97.
    state.slice65 = state.slice65 ^ state.slice39;
    state.slice65 = state.slice65 & state.slice47;
    state.slice56 = state.slice39 | state.slice97;
    state.slice56 = state.slice97 ^ state.slice56;
    state.slice65 = state.slice56 ^ state.slice65;
    state.slice65 = state.slice63 & state.slice65;
    state.slice124 = state.slice56 & ~state.slice47;
    state.slice124 = state.slice141 ^ state.slice124;
    state.slice127 = state.slice124 ^ state.slice127;
    state.slice77 = state.slice77 & ~state.slice39;
    state.slice77 = state.slice151 ^ state.slice77;
    state.slice151 = state.slice47 & ~state.slice77;
    state.slice151 = state.slice136 ^ state.slice151;
    state.slice136 = state.slice39 | state.slice55;
    state.slice136 = state.slice47 & ~state.slice136;
    state.slice136 = state.slice80 ^ state.slice136;
    state.slice65 = state.slice136 ^ state.slice65;
    state.slice136 = state.slice39 | state.slice61;
    state.slice80 = state.slice47 & ~state.slice39;
    state.slice80 = state.slice74 ^ state.slice80;
    state.slice80 = state.slice63 & ~state.slice80;
    state.slice80 = state.slice151 ^ state.slice80;
    // slice151 = slice61 ^ slice39 is XORed into two words. One is slice160, which is slice61 &
    // slice39 with slice31's bits cleared. The other is slice142, which is slice31 | (slice61 &
    // ~slice39).
    state.slice151 = state.slice61 ^ state.slice39;
    state.slice160 = state.slice151 ^ state.slice160;
    state.slice160 = state.slice23 | state.slice160;
    state.slice97 = state.slice97 ^ state.slice39;
    state.slice97 = state.slice97 & state.slice47;
    state.slice97 = state.slice56 ^ state.slice97;
    state.slice97 = state.slice63 & ~state.slice97;
    state.slice97 = state.slice137 ^ state.slice97;
    state.slice137 = state.slice142 ^ state.slice39;
    state.slice137 = state.slice47 & ~state.slice137;
    state.slice137 = state.slice77 ^ state.slice137;
    state.slice137 = state.slice63 & state.slice137;
    state.slice142 = state.slice142 & ~state.slice39;
    state.slice142 = state.slice31 ^ state.slice142;
    state.slice142 = state.slice47 & ~state.slice142;
    state.slice137 = state.slice142 ^ state.slice137;
    state.slice142 = state.slice61 & ~state.slice39;
    state.slice142 = state.slice31 | state.slice142;
    state.slice142 = state.slice151 ^ state.slice142;
    state.slice142 = state.slice23 | state.slice142;
    // slice88, still slice26 & ~(slice34 & ~slice2), is combined with the slice34 and slice2 masks
    // through slice67, slice113, slice138 and slice81. slice81 is then folded into slice43.
    state.slice88 = state.slice89 ^ state.slice88;
    state.slice67 = state.slice88 ^ state.slice67;
    state.slice113 = state.slice67 ^ state.slice113;
    state.slice67 = state.slice10 & state.slice89;
    state.slice67 = state.slice140 ^ state.slice67;
    state.slice138 = state.slice67 ^ state.slice138;
    state.slice81 = state.slice138 ^ state.slice81;
    state.slice43 = state.slice81 ^ state.slice43;
    // The new slice43 is combined with the slice5 and slice51 masks, with slice121 and with
    // slice35, and slice27 serves as the outer mask. slice81 and the first slice138 both take
    // slice135 & ~slice43, where slice135 still holds slice5 | slice51.
    state.slice81 = state.slice135 & ~state.slice43;
    state.slice138 = state.slice135 & ~state.slice43;
    state.slice138 = state.slice159 ^ state.slice138;
    state.slice67 = state.slice121 & state.slice138;
    state.slice140 = state.slice112 & ~state.slice43;
    state.slice140 = state.slice121 & state.slice140;
    state.slice88 = state.slice129 & ~state.slice43;
    state.slice88 = state.slice164 ^ state.slice88;
    state.slice88 = state.slice35 & ~state.slice88;
    state.slice77 = state.slice43 | state.slice5;
    state.slice77 = state.slice51 ^ state.slice77;
    state.slice77 = state.slice121 & state.slice77;
    // slice5 & ~slice43 is computed five times in this group, into slice56, slice74, slice124,
    // slice104 and slice164. Each copy is changed before the next is formed. For slice5 = 1100 and
    // slice43 = 1010 it is 0100.
    state.slice56 = state.slice5 & ~state.slice43;
    state.slice56 = state.slice51 ^ state.slice56;
    state.slice74 = state.slice5 & ~state.slice43;
    state.slice74 = state.slice135 ^ state.slice74;
    state.slice74 = state.slice121 & state.slice74;
    state.slice124 = state.slice5 & ~state.slice43;
    state.slice124 = state.slice159 ^ state.slice124;
    state.slice74 = state.slice124 ^ state.slice74;
    state.slice74 = state.slice35 & ~state.slice74;
    // slice124 is reused for slice43 | slice112. slice141 = slice121 & ~slice124 keeps ones where
    // slice121 is set and neither slice43 nor slice112 is.
    state.slice124 = state.slice43 | state.slice112;
    state.slice141 = state.slice121 & ~state.slice124;
    state.slice104 = state.slice129 ^ state.slice43;
    state.slice140 = state.slice104 ^ state.slice140;
    state.slice104 = state.slice135 & ~state.slice43;
    state.slice104 = state.slice5 ^ state.slice104;
    state.slice104 = state.slice104 | state.slice121;
    state.slice104 = state.slice56 ^ state.slice104;
    state.slice139 = state.slice118 ^ state.slice43;
    state.slice139 = state.slice121 & state.slice139;
    state.slice139 = state.slice81 ^ state.slice139;
    state.slice139 = state.slice35 & ~state.slice139;
    state.slice139 = state.slice104 ^ state.slice139;
    state.slice104 = state.slice43 | state.slice118;
    state.slice104 = state.slice121 & state.slice104;
    state.slice104 = state.slice138 ^ state.slice104;
    state.slice88 = state.slice104 ^ state.slice88;
    state.slice104 = state.slice5 & ~state.slice43;
    state.slice104 = state.slice118 ^ state.slice104;
    state.slice104 = state.slice121 & ~state.slice104;
    state.slice129 = state.slice129 & ~state.slice43;
    state.slice129 = state.slice135 ^ state.slice129;
    // slice135 is rebuilt from slice43 | slice5 through slice112, slice121, slice124, slice35 and
    // slice140. slice27 & ~slice135 finally keeps ones where slice27 is set and that word is
    // clear.
    state.slice135 = state.slice43 | state.slice5;
    state.slice135 = state.slice112 ^ state.slice135;
    state.slice135 = state.slice135 | state.slice121;
    state.slice135 = state.slice124 ^ state.slice135;
    state.slice135 = state.slice35 & state.slice135;
    state.slice135 = state.slice140 ^ state.slice135;
    state.slice135 = state.slice27 & ~state.slice135;
    state.slice159 = state.slice43 | state.slice159;
    state.slice159 = state.slice112 ^ state.slice159;
    state.slice67 = state.slice159 ^ state.slice67;
    // slice159 = slice164 ^ slice43, with slice164 = slice51 & ~slice5. It feeds slice140 through
    // slice121 & slice159, slice56 through XOR with slice121, and its own chain through slice121 &
    // ~slice159 towards slice46.
    state.slice159 = state.slice164 ^ state.slice43;
    state.slice140 = state.slice121 & state.slice159;
    state.slice140 = state.slice56 ^ state.slice140;
    state.slice56 = state.slice159 ^ state.slice121;
    state.slice74 = state.slice56 ^ state.slice74;
    state.slice135 = state.slice74 ^ state.slice135;
    state.slice135 = state.slice135 ^ state.slice86;
    state.slice159 = state.slice121 & ~state.slice159;
    state.slice159 = state.slice129 ^ state.slice159;
    state.slice159 = state.slice35 & state.slice159;
    state.slice159 = state.slice164 ^ state.slice159;
    state.slice159 = state.slice27 & ~state.slice159;
    // slice5 ^ (slice5 & ~slice43) reduces to slice5 & slice43. For slice5 = 1100 and slice43 =
    // 1010, the mask is 0100 and the result is 1000. It is XORed into slice104 and continues to
    // slice46.
    state.slice164 = state.slice5 & ~state.slice43;
    state.slice164 = state.slice5 ^ state.slice164;
    state.slice104 = state.slice164 ^ state.slice104;
    state.slice104 = state.slice35 & ~state.slice104;
    state.slice104 = state.slice67 ^ state.slice104;
    state.slice159 = state.slice104 ^ state.slice159;
    // slice46 was read as a mask in the slice62 group with its incoming value and is written only
    // here.
    state.slice46 = state.slice159 ^ state.slice46;
    state.slice159 = state.slice43 | state.slice51;
    state.slice159 = state.slice112 ^ state.slice159;
    state.slice77 = state.slice159 ^ state.slice77;
    state.slice77 = state.slice35 & ~state.slice77;
    state.slice77 = state.slice140 ^ state.slice77;
    state.slice77 = state.slice77 & state.slice27;
    state.slice77 = state.slice139 ^ state.slice77;
    // slice6 masked the slice60 and slice52 groups with its incoming value. It is written only
    // here, near the end, so those earlier gates are unaffected by this update.
    state.slice6 = state.slice77 ^ state.slice6;
    // slice43 | slice5 is formed again into slice77, which had been turned into the word folded
    // into slice6. It is XORed into slice141 and then combined with slice118 under slice35 and
    // slice27 masks. An XOR with slice88 produces the word folded into slice20.
    state.slice77 = state.slice43 | state.slice5;
    state.slice141 = state.slice77 ^ state.slice141;
    state.slice118 = state.slice118 & ~state.slice43;
    state.slice118 = state.slice35 & state.slice118;
    state.slice118 = state.slice141 ^ state.slice118;
    state.slice118 = state.slice27 & state.slice118;
    state.slice118 = state.slice88 ^ state.slice118;
    state.slice20 = state.slice118 ^ state.slice20;
    // slice89 still holds slice34 ^ slice2 here. slice26 & slice89 XOR slice157 (slice2 &
    // ~slice34), plus slice103, is ORed with slice105 and XORed with slice113 to reach slice45.
    state.slice89 = state.slice26 & state.slice89;
    state.slice89 = state.slice157 ^ state.slice89;
    state.slice103 = state.slice89 ^ state.slice103;
    state.slice103 = state.slice105 | state.slice103;
    state.slice103 = state.slice113 ^ state.slice103;
    state.slice45 = state.slice103 ^ state.slice45;
    // The last statements leave three masks of slice45 and slice53 against slice29 in the state.
    // slice113 reduces to (slice53 | slice45) & ~slice29, slice89 to slice53 & ~slice45, and
    // slice157 to slice45 & ~slice53. For slice45 = 1100, slice53 = 1010 and slice29 = 0011, they
    // are 1100, 0010 and 0100.
    state.slice103 = state.slice45 | state.slice29;
    state.slice113 = state.slice53 | state.slice103;
    state.slice113 = state.slice29 ^ state.slice113;
    state.slice89 = state.slice53 | state.slice45;
    state.slice89 = state.slice45 ^ state.slice89;
    state.slice157 = state.slice45 & ~state.slice53;
  }
}
