/*
 * Rewrites the integer fields of a shared CipherState in place through one long, fixed sequence of
 * AND, OR, XOR, AND-NOT and NOT assignments. The constructor stores the state reference, and each
 * call to transform runs the whole sequence from top to bottom, reading and overwriting those
 * fields in a set order. Because every operator is bitwise, each bit position of the words passes
 * through the same gate network independently of its neighbours. Many fields act in turn as
 * inputs, scratch values and results, so the value a field holds depends on where in the sequence
 * it is read. The outcome of a call depends on the field values at entry, including whatever an
 * earlier call left behind.
 */
package unnamed;

/**
 * Implements BlockTransform only through side effects on the referenced CipherState; apart from
 * that reference it keeps no data of its own.
 */
final class RoundTransform implements BlockTransform
{
    /**
     * The caller's object is kept by reference, so the words this class rewrites are the same ones
     * seen by any other holder of that CipherState.
     */
    final CipherState state;

    /**
     * A null argument is stored as is, and the first field access inside transform then throws
     * NullPointerException.
     */
    RoundTransform(CipherState state)
    {
        this.state = state;
    }

    // Fixed network of AND/OR/XOR/NOT gates over the shared state words; the array arguments are not read.
    @Override
    public void transform(byte[] input, byte[] output)
    {
        // First gate group: word1 becomes ((word26 & word66) ^ word139 | word42) & ~word124, built
        // from entry values. For one bit lane with word26=1, word66=1, word139=0, word42=0 and
        // word124=0 this gives 1, then 1 ^ 0 = 1, then 1 | 0 = 1, then 1 & ~0 = 1.
        state.word1 = state.word26 & state.word66;
        state.word1 = state.word139 ^ state.word1;
        state.word1 = state.word1 | state.word42;
        state.word1 = state.word1 & ~state.word124;
        // word26 & ~word4 is computed again a few steps later into word138, because by then
        // word177 already carries the XOR with word50 and can no longer supply the bare term.
        state.word177 = state.word26 & ~state.word4;
        state.word177 = state.word50 ^ state.word177;
        // word144 is updated by XOR, so its entry value carries through; word1 then ends as the
        // gated term from above XOR old word144 XOR word50 XOR (word26 & ~word4).
        state.word144 = state.word177 ^ state.word144;
        state.word1 = state.word144 ^ state.word1;
        // word181 is read before it is overwritten: the new value word184 ^ (word26 & ~old
        // word181) is XORed into word138, and that sum in turn is XORed into word174.
        state.word181 = state.word26 & ~state.word181;
        state.word181 = state.word184 ^ state.word181;
        state.word138 = state.word181 ^ state.word138;
        state.word174 = state.word138 ^ state.word174;
        state.word138 = state.word26 & ~state.word4;
        state.word138 = state.word66 ^ state.word138;
        state.word100 = state.word138 ^ state.word100;
        state.word148 = state.word100 ^ state.word148;
        state.word100 = state.word26 & ~state.word50;
        state.word44 = state.word100 ^ state.word44;
        state.word64 = state.word44 ^ state.word64;
        // word139's entry value has already fed word1 above, so the word can now take word180 ^
        // (word26 & word139); that value is added into word168 before word139 is masked by word42
        // and XORed with word71.
        state.word139 = state.word26 & state.word139;
        state.word139 = state.word180 ^ state.word139;
        state.word168 = state.word139 ^ state.word168;
        state.word139 = state.word42 & state.word139;
        state.word139 = state.word71 ^ state.word139;
        // word186 is XORed with word26 before the AND-NOT with word42, so the gate sees old
        // word186 ^ word26; with word186=1, word26=1 and word42=1 that is 0, and 1 & ~0 gives 1
        // before the XOR with word127.
        state.word186 = state.word186 ^ state.word26;
        state.word186 = state.word42 & ~state.word186;
        state.word186 = state.word127 ^ state.word186;
        state.word186 = state.word124 | state.word186;
        state.word186 = state.word168 ^ state.word186;
        // These four XORs form a chain, so word5 ends as old word5 ^ word82 ^ word101 ^ word128 ^
        // word122, all at their entry values, while word128, word101 and word82 are left holding
        // the partial sums.
        state.word128 = state.word122 ^ state.word128;
        state.word101 = state.word128 ^ state.word101;
        state.word82 = state.word101 ^ state.word82;
        state.word5 = state.word82 ^ state.word5;
        // word82 is reused as scratch right after its partial sum was folded into word5. In a lane
        // with word5=1, word21=0, word37=0: word82 = 1, word101 = 1, word128 = 1 & ~0 = 1, then
        // word82 = 1 & ~0 = 1 and finally 1 ^ 1 = 0.
        state.word82 = state.word21 | state.word5;
        state.word101 = state.word37 | state.word82;
        state.word128 = state.word82 & ~state.word21;
        state.word82 = state.word82 & ~state.word37;
        state.word82 = state.word5 ^ state.word82;
        // word122's earlier value has already been folded into word5, so it now holds word5 &
        // word21 and is the shared operand for the word168, word128, word127, word71 and word180
        // terms that follow.
        state.word122 = state.word5 & state.word21;
        state.word168 = state.word37 | state.word122;
        state.word168 = state.word128 ^ state.word168;
        state.word165 = state.word168 ^ state.word165;
        // (word37 | word122) ^ word122 is bitwise equal to word37 & ~word122; this word128 value
        // stays untouched until it is XORed into word52 further down.
        state.word128 = state.word37 | state.word122;
        state.word128 = state.word122 ^ state.word128;
        state.word127 = state.word122 & ~state.word37;
        state.word71 = state.word37 | state.word122;
        state.word71 = state.word29 & state.word71;
        // (word122 & ~word37) ^ word122 reduces to word122 & word37, so word180 ends as word29 &
        // ~(word122 & word37); for word122=1, word37=1, word29=1 the lane gives 0.
        state.word180 = state.word122 & ~state.word37;
        state.word180 = state.word122 ^ state.word180;
        state.word180 = state.word29 & ~state.word180;
        // word122 is overwritten again, now as word154 & ~word5, and becomes the common operand of
        // the next group built around word33 and word121.
        state.word122 = state.word154 & ~state.word5;
        state.word49 = state.word122 ^ state.word49;
        state.word49 = state.word121 | state.word49;
        // The first two steps reduce to word33 | word122, so word44 is (word33 | word122) &
        // ~word121; for word33=0, word122=1, word121=0 the lane value is 1.
        state.word44 = state.word33 & ~state.word122;
        state.word44 = state.word122 ^ state.word44;
        state.word44 = state.word44 & ~state.word121;
        state.word100 = state.word33 & ~state.word122;
        state.word100 = state.word5 ^ state.word100;
        state.word49 = state.word100 ^ state.word49;
        // word33 & ~word122 is recomputed into word100 because the previous copy has just been
        // XORed with word5 and absorbed into word49.
        state.word100 = state.word33 & ~state.word122;
        state.word138 = state.word5 | state.word122;
        state.word66 = state.word138 & ~state.word121;
        state.word28 = state.word138 ^ state.word28;
        state.word181 = state.word138 ^ state.word33;
        state.word138 = state.word33 & state.word138;
        state.word138 = state.word122 ^ state.word138;
        state.word184 = state.word138 & ~state.word121;
        state.word144 = state.word33 & ~state.word5;
        state.word177 = state.word121 | state.word144;
        state.word177 = state.word181 ^ state.word177;
        state.word177 = state.word51 | state.word177;
        // word181 switches to word5 ^ word21; the next gates mask that XOR with word37, word29 and
        // word84 in several combinations before it is reused once more with word127.
        state.word181 = state.word5 ^ state.word21;
        state.word52 = state.word181 & ~state.word37;
        state.word52 = state.word5 ^ state.word52;
        state.word166 = state.word29 & ~state.word181;
        state.word166 = state.word82 ^ state.word166;
        state.word166 = state.word84 & ~state.word166;
        state.word101 = state.word181 ^ state.word101;
        state.word101 = state.word29 & ~state.word101;
        state.word101 = state.word52 ^ state.word101;
        // word52 is rebuilt from the same word181 & ~word37 term because its previous value has
        // already been consumed by word101 on the line before.
        state.word52 = state.word181 & ~state.word37;
        state.word52 = state.word21 ^ state.word52;
        state.word82 = state.word29 & ~state.word52;
        state.word82 = state.word5 ^ state.word82;
        state.word82 = state.word84 & state.word82;
        state.word82 = state.word165 ^ state.word82;
        state.word52 = state.word29 & ~state.word52;
        state.word52 = state.word128 ^ state.word52;
        state.word52 = state.word84 & ~state.word52;
        state.word128 = state.word29 & ~state.word181;
        state.word128 = state.word168 ^ state.word128;
        state.word128 = state.word84 & state.word128;
        state.word128 = state.word101 ^ state.word128;
        // word101 has to take word121 | word128 before the next line narrows word128 to word128 &
        // word121; reversing the two lines would feed the narrowed value into word101.
        state.word101 = state.word121 | state.word128;
        state.word128 = state.word128 & state.word121;
        state.word127 = state.word181 ^ state.word127;
        state.word180 = state.word127 ^ state.word180;
        state.word166 = state.word180 ^ state.word166;
        state.word180 = state.word121 | state.word166;
        state.word180 = state.word82 ^ state.word180;
        // word108 is updated by XOR rather than replaced, so its entry value carries into the
        // result; word180 then captures word93 ^ word108 from the updated word108.
        state.word108 = state.word180 ^ state.word108;
        state.word180 = state.word93 ^ state.word108;
        state.word166 = state.word121 & state.word166;
        state.word166 = state.word82 ^ state.word166;
        // word164 is XOR-updated and then acts as the mask for a run of updates on word119, word6,
        // word58 and word83, each combined with a partner word.
        state.word164 = state.word166 ^ state.word164;
        state.word119 = state.word164 & state.word119;
        state.word119 = state.word131 ^ state.word119;
        state.word41 = state.word119 ^ state.word41;
        state.word119 = state.word164 ^ state.word38;
        state.word131 = state.word38 & state.word164;
        // word173 is read here at its entry value; a few steps below it is overwritten with word38
        // & ~word164, the same value word6 receives, so this order fixes which word173 reaches
        // word84.
        state.word6 = state.word164 & ~state.word6;
        state.word6 = state.word173 ^ state.word6;
        state.word84 = state.word6 ^ state.word84;
        state.word6 = state.word38 & ~state.word164;
        state.word173 = state.word38 & ~state.word164;
        state.word58 = state.word164 & ~state.word58;
        state.word58 = state.word172 ^ state.word58;
        state.word31 = state.word58 ^ state.word31;
        state.word58 = state.word38 & state.word164;
        // word83 becomes ((word83 & ~word164) ^ word172) ^ word154; word154 and word172 still hold
        // their entry values at this point, since neither is assigned until later blocks.
        state.word83 = state.word83 & ~state.word164;
        state.word83 = state.word172 ^ state.word83;
        state.word83 = state.word83 ^ state.word154;
        state.word71 = state.word127 ^ state.word71;
        state.word52 = state.word71 ^ state.word52;
        state.word101 = state.word52 ^ state.word101;
        state.word34 = state.word101 ^ state.word34;
        // The updated word34 masks three earlier partial results, word148 and word174 with AND and
        // word64 with AND-NOT, and each masked value is XORed with a partner word and folded into
        // word161, word7 and word47 respectively.
        state.word148 = state.word34 & state.word148;
        state.word148 = state.word68 ^ state.word148;
        state.word161 = state.word148 ^ state.word161;
        state.word174 = state.word34 & state.word174;
        state.word174 = state.word186 ^ state.word174;
        state.word7 = state.word174 ^ state.word7;
        state.word64 = state.word34 & ~state.word64;
        state.word64 = state.word74 ^ state.word64;
        state.word47 = state.word64 ^ state.word47;
        // Four fields receive the same word47 & word31 because each copy is later combined with a
        // different word: word64 with word155, word74 with word167, word174 with word100 and
        // word186 with word39.
        state.word64 = state.word47 & state.word31;
        state.word74 = state.word47 & state.word31;
        state.word174 = state.word47 & state.word31;
        state.word186 = state.word47 & state.word31;
        state.word139 = state.word34 & ~state.word139;
        state.word139 = state.word1 ^ state.word139;
        state.word21 = state.word139 ^ state.word21;
        // word139 here reads the word21 produced by the XOR just above, so swapping these two
        // lines would change word139 and everything later derived from it.
        state.word139 = state.word84 | state.word21;
        state.word128 = state.word52 ^ state.word128;
        // word149 is XOR-updated and then masks a long series of gates of the form word149 & x or
        // word149 & ~x, each XORed with a partner word and often combined with word2.
        state.word149 = state.word128 ^ state.word149;
        state.word114 = state.word114 & state.word149;
        state.word114 = state.word171 ^ state.word114;
        state.word60 = state.word60 & state.word149;
        state.word60 = state.word97 ^ state.word60;
        // word60 ends as (((word60 & word149) ^ word97) & ~word2) ^ word114, where word114 is the
        // value from the two lines before; in a lane where word2=1 the masked part is cleared and
        // word60 equals word114.
        state.word60 = state.word60 & ~state.word2;
        state.word60 = state.word114 ^ state.word60;
        state.word114 = state.word149 & ~state.word81;
        state.word114 = state.word175 ^ state.word114;
        state.word114 = state.word114 | state.word2;
        state.word175 = state.word149 & ~state.word142;
        state.word175 = state.word19 ^ state.word175;
        state.word175 = state.word175 | state.word2;
        state.word94 = state.word149 & ~state.word94;
        state.word94 = state.word142 ^ state.word94;
        state.word94 = state.word2 & state.word94;
        state.word56 = state.word56 & state.word149;
        state.word56 = state.word40 ^ state.word56;
        // word171's entry value was already read at the top of this group; its new value (word149
        // | word171) ^ word81 is XORed into both word114 and word94.
        state.word171 = state.word149 | state.word171;
        state.word171 = state.word81 ^ state.word171;
        state.word114 = state.word171 ^ state.word114;
        state.word94 = state.word171 ^ state.word94;
        state.word102 = state.word102 ^ state.word149;
        state.word175 = state.word102 ^ state.word175;
        state.word167 = state.word149 & state.word167;
        state.word167 = state.word97 ^ state.word167;
        state.word167 = state.word167 | state.word2;
        state.word167 = state.word56 ^ state.word167;
        state.word56 = state.word19 & ~state.word149;
        state.word56 = state.word2 | state.word56;
        state.word97 = state.word149 & ~state.word97;
        state.word97 = state.word95 ^ state.word97;
        state.word56 = state.word97 ^ state.word56;
        state.word97 = state.word149 & ~state.word24;
        state.word97 = state.word72 ^ state.word97;
        state.word97 = state.word97 & ~state.word2;
        // word19 is XORed with word149 in place only after its earlier reads in this group, and
        // the result is what enters word97.
        state.word19 = state.word19 ^ state.word149;
        state.word97 = state.word19 ^ state.word97;
        state.word136 = state.word149 & ~state.word136;
        state.word136 = state.word158 ^ state.word136;
        state.word136 = state.word2 | state.word136;
        state.word183 = state.word149 & state.word183;
        state.word183 = state.word185 ^ state.word183;
        state.word136 = state.word183 ^ state.word136;
        // word183 and word185 both start as word33 & ~word5, the term word144 held earlier; they
        // are separate copies because word185 is extended right away while word183 is later XORed
        // with word91.
        state.word183 = state.word33 & ~state.word5;
        state.word185 = state.word33 & ~state.word5;
        state.word185 = state.word122 ^ state.word185;
        state.word185 = state.word185 & ~state.word121;
        // word158 = word154 | word5 masks three copies of word33 & ~word158 (in word19, word72 and
        // word122), each of which is extended differently.
        state.word158 = state.word154 | state.word5;
        state.word19 = state.word33 & ~state.word158;
        state.word72 = state.word33 & ~state.word158;
        state.word72 = state.word122 ^ state.word72;
        state.word122 = state.word33 & ~state.word158;
        state.word122 = state.word158 ^ state.word122;
        state.word158 = state.word154 & state.word5;
        // word95 = word5 & ~word154, and word144 = word5 & ~word95 further down equals word5 &
        // word154; for word5=1, word154=1 the lane gives word95=0 and word144=1.
        state.word95 = state.word5 & ~state.word154;
        state.word185 = state.word95 ^ state.word185;
        state.word185 = state.word51 | state.word185;
        state.word185 = state.word49 ^ state.word185;
        state.word49 = state.word33 & ~state.word95;
        state.word49 = state.word95 ^ state.word49;
        state.word49 = state.word121 & ~state.word49;
        state.word49 = state.word144 ^ state.word49;
        state.word49 = state.word51 | state.word49;
        state.word144 = state.word5 & ~state.word95;
        state.word102 = state.word121 | state.word144;
        state.word91 = state.word144 ^ state.word91;
        state.word177 = state.word91 ^ state.word177;
        // (word33 & word95) ^ word95 equals word95 & ~word33; word91 holds that value for several
        // gates before being reassigned to word154 ^ word5.
        state.word91 = state.word33 & state.word95;
        state.word91 = state.word95 ^ state.word91;
        state.word171 = state.word91 & state.word121;
        state.word171 = state.word144 ^ state.word171;
        state.word171 = state.word51 | state.word171;
        state.word66 = state.word91 ^ state.word66;
        state.word66 = state.word51 | state.word66;
        state.word144 = state.word121 | state.word91;
        state.word144 = state.word138 ^ state.word144;
        state.word171 = state.word144 ^ state.word171;
        state.word102 = state.word91 ^ state.word102;
        state.word102 = state.word102 & ~state.word51;
        state.word91 = state.word154 ^ state.word5;
        state.word100 = state.word91 ^ state.word100;
        state.word100 = state.word100 & ~state.word121;
        state.word100 = state.word122 ^ state.word100;
        state.word102 = state.word100 ^ state.word102;
        // word123 gates the combined value with AND-NOT, and the XOR with word171 is what enters
        // word135.
        state.word102 = state.word123 & ~state.word102;
        state.word102 = state.word171 ^ state.word102;
        // word135 is XOR-updated and, together with word10 and word26, feeds a large block of
        // masked terms that repeatedly read word34 and word105.
        state.word135 = state.word102 ^ state.word135;
        state.word102 = state.word26 & state.word135;
        state.word102 = state.word102 & ~state.word34;
        state.word102 = state.word105 | state.word102;
        state.word171 = state.word10 ^ state.word135;
        state.word100 = state.word26 & state.word171;
        state.word122 = state.word171 ^ state.word26;
        state.word144 = state.word10 & ~state.word135;
        state.word138 = state.word26 & state.word144;
        state.word138 = state.word10 ^ state.word138;
        state.word81 = state.word138 | state.word34;
        state.word81 = state.word10 ^ state.word81;
        state.word81 = state.word105 | state.word81;
        state.word142 = state.word26 & state.word144;
        state.word128 = state.word34 & ~state.word142;
        state.word128 = state.word10 ^ state.word128;
        state.word52 = state.word34 & ~state.word142;
        state.word52 = state.word171 ^ state.word52;
        state.word142 = state.word34 & state.word142;
        state.word142 = state.word26 ^ state.word142;
        state.word142 = state.word142 & ~state.word105;
        state.word142 = state.word52 ^ state.word142;
        state.word52 = state.word26 & ~state.word144;
        state.word52 = state.word135 ^ state.word52;
        // (word26 & ~word135) ^ word135 equals word26 | word135; word148 takes its AND-NOT with
        // word34 before word1 itself is masked the same way, so both hold the same term until
        // word148 is XORed with word26.
        state.word1 = state.word26 & ~state.word135;
        state.word1 = state.word135 ^ state.word1;
        state.word148 = state.word1 & ~state.word34;
        state.word148 = state.word26 ^ state.word148;
        state.word148 = state.word105 | state.word148;
        state.word1 = state.word1 & ~state.word34;
        state.word175 = state.word135 & ~state.word175;
        state.word175 = state.word94 ^ state.word175;
        state.word37 = state.word175 ^ state.word37;
        // These lines take the XOR, AND, OR and both AND-NOT forms of word7 and word37; word68 and
        // word101 end up equal (word37 & ~word7), as do word127 and word172 (word7 & ~word37), but
        // each copy is changed separately later.
        state.word175 = state.word7 ^ state.word37;
        state.word94 = state.word7 & state.word37;
        state.word68 = state.word37 & ~state.word94;
        state.word101 = state.word37 & ~state.word7;
        state.word71 = state.word7 | state.word37;
        state.word127 = state.word71 & ~state.word37;
        state.word172 = state.word7 & ~state.word37;
        state.word167 = state.word135 & ~state.word167;
        state.word167 = state.word114 ^ state.word167;
        state.word89 = state.word167 ^ state.word89;
        // word167's previous value was already XORed into word89, so the word is reused for word34
        // & (word144 ^ (word26 & word135 & word10)).
        state.word167 = state.word135 & state.word10;
        state.word167 = state.word26 & state.word167;
        state.word167 = state.word144 ^ state.word167;
        state.word167 = state.word34 & state.word167;
        state.word114 = state.word10 | state.word135;
        state.word166 = state.word26 & ~state.word114;
        state.word166 = state.word144 ^ state.word166;
        state.word166 = state.word166 & ~state.word34;
        state.word144 = state.word114 ^ state.word26;
        state.word167 = state.word144 ^ state.word167;
        state.word81 = state.word167 ^ state.word81;
        state.word100 = state.word114 ^ state.word100;
        state.word100 = state.word100 | state.word34;
        state.word100 = state.word138 ^ state.word100;
        // word60 is read in its old form one last time here: (word135 & ~word60) ^ word136 goes
        // into word67, and word60 is then reassigned to word34 & ~(word26 & ~word135).
        state.word60 = state.word135 & ~state.word60;
        state.word60 = state.word136 ^ state.word60;
        state.word67 = state.word60 ^ state.word67;
        state.word60 = state.word26 & ~state.word135;
        state.word60 = state.word34 & ~state.word60;
        state.word136 = state.word26 & state.word135;
        state.word136 = state.word171 ^ state.word136;
        state.word136 = state.word136 | state.word34;
        state.word136 = state.word10 ^ state.word136;
        state.word136 = state.word136 & ~state.word105;
        state.word136 = state.word100 ^ state.word136;
        state.word136 = state.word2 & ~state.word136;
        state.word136 = state.word81 ^ state.word136;
        state.word134 = state.word136 ^ state.word134;
        state.word97 = state.word135 & ~state.word97;
        state.word97 = state.word56 ^ state.word97;
        state.word15 = state.word97 ^ state.word15;
        // word56 = word135 & ~word97 below reduces to word135 & word10, since word97 is word135 &
        // ~word10; for word135=1, word10=1 the lane gives word97=0 and word56=1.
        state.word97 = state.word135 & ~state.word10;
        state.word56 = state.word135 & ~state.word97;
        state.word56 = state.word34 & ~state.word56;
        state.word56 = state.word105 | state.word56;
        state.word56 = state.word128 ^ state.word56;
        state.word56 = state.word2 & ~state.word56;
        state.word1 = state.word97 ^ state.word1;
        state.word1 = state.word105 | state.word1;
        state.word1 = state.word166 ^ state.word1;
        state.word1 = state.word2 & state.word1;
        state.word1 = state.word142 ^ state.word1;
        // word39 is XOR-updated and then combines with word31, word47, word7, word89 and word15 in
        // the dense block below; word1 is immediately reused to hold word39 & word31.
        state.word39 = state.word1 ^ state.word39;
        state.word1 = state.word39 & state.word31;
        state.word142 = state.word47 & state.word1;
        state.word142 = state.word39 ^ state.word142;
        state.word142 = state.word89 & ~state.word142;
        state.word166 = state.word47 & state.word1;
        state.word128 = state.word47 & ~state.word39;
        state.word128 = state.word31 ^ state.word128;
        state.word128 = state.word128 | state.word89;
        state.word136 = state.word39 & state.word7;
        state.word81 = state.word7 & ~state.word136;
        state.word186 = state.word39 ^ state.word186;
        state.word100 = state.word47 & ~state.word39;
        state.word171 = state.word39 & ~state.word7;
        state.word167 = state.word31 ^ state.word39;
        state.word144 = state.word47 & ~state.word167;
        state.word144 = state.word31 ^ state.word144;
        state.word144 = state.word89 & state.word144;
        state.word144 = state.word39 ^ state.word144;
        state.word82 = state.word47 & ~state.word167;
        state.word82 = state.word1 ^ state.word82;
        state.word82 = state.word82 & ~state.word89;
        // word181 and word168 receive the same word47 & word167 because they are later finished
        // with different operands, while word165 takes the complementary word47 & ~word167.
        state.word181 = state.word47 & state.word167;
        state.word168 = state.word47 & state.word167;
        state.word74 = state.word167 ^ state.word74;
        state.word74 = state.word74 & ~state.word89;
        state.word165 = state.word47 & ~state.word167;
        state.word176 = state.word39 & state.word15;
        state.word182 = state.word31 | state.word39;
        state.word100 = state.word182 ^ state.word100;
        state.word111 = state.word100 | state.word89;
        state.word111 = state.word168 ^ state.word111;
        state.word142 = state.word100 ^ state.word142;
        state.word182 = state.word47 & ~state.word182;
        state.word182 = state.word1 ^ state.word182;
        state.word74 = state.word182 ^ state.word74;
        state.word182 = state.word89 & state.word182;
        state.word1 = state.word7 & ~state.word39;
        state.word100 = state.word31 & ~state.word39;
        state.word181 = state.word100 ^ state.word181;
        state.word128 = state.word181 ^ state.word128;
        state.word181 = state.word100 | state.word89;
        state.word178 = state.word47 & ~state.word100;
        state.word174 = state.word100 ^ state.word174;
        state.word99 = state.word174 & ~state.word89;
        state.word99 = state.word186 ^ state.word99;
        state.word174 = state.word174 & ~state.word89;
        state.word174 = state.word31 ^ state.word174;
        // word100 was word31 & ~word39, so ORing in word39 gives word31 | word39; the two copies
        // of word47 & word100 made next, in word163 and word168, are then masked by word89
        // differently.
        state.word100 = state.word100 | state.word39;
        state.word163 = state.word47 & state.word100;
        state.word163 = state.word163 & ~state.word89;
        state.word165 = state.word100 ^ state.word165;
        state.word165 = state.word89 & state.word165;
        state.word165 = state.word168 ^ state.word165;
        state.word168 = state.word47 & state.word100;
        state.word168 = state.word100 ^ state.word168;
        state.word168 = state.word168 & ~state.word89;
        state.word168 = state.word186 ^ state.word168;
        // word100 = (word39 | word7) & ~word7 reduces to word39 & ~word7 and is ORed with word15
        // into word113.
        state.word186 = state.word39 | state.word7;
        state.word100 = state.word186 & ~state.word7;
        state.word113 = state.word15 | state.word100;
        state.word155 = state.word39 & ~state.word31;
        state.word166 = state.word155 ^ state.word166;
        state.word182 = state.word166 ^ state.word182;
        state.word166 = state.word166 & ~state.word89;
        state.word166 = state.word39 ^ state.word166;
        state.word178 = state.word155 ^ state.word178;
        state.word181 = state.word178 ^ state.word181;
        state.word178 = state.word47 & state.word155;
        state.word178 = state.word167 ^ state.word178;
        state.word163 = state.word178 ^ state.word163;
        state.word64 = state.word155 ^ state.word64;
        state.word178 = state.word64 & ~state.word89;
        state.word178 = state.word155 ^ state.word178;
        state.word64 = state.word64 & ~state.word89;
        state.word64 = state.word47 ^ state.word64;
        // word155 is replaced by word39 ^ word7 only after its earlier value, word39 & ~word31,
        // has fed word166, word178 and word64.
        state.word155 = state.word39 ^ state.word7;
        state.word167 = state.word26 & state.word97;
        state.word60 = state.word167 ^ state.word60;
        state.word60 = state.word60 & ~state.word105;
        state.word167 = state.word34 & ~state.word97;
        state.word167 = state.word122 ^ state.word167;
        state.word60 = state.word167 ^ state.word60;
        state.word56 = state.word60 ^ state.word56;
        state.word56 = state.word56 ^ state.word33;
        // word97 still holds word135 & ~word10, and word114 still holds word10 | word135, so
        // word97 becomes (word26 & ~(word135 & ~word10)) ^ (word10 | word135).
        state.word97 = state.word26 & ~state.word97;
        state.word97 = state.word114 ^ state.word97;
        state.word114 = state.word34 & ~state.word97;
        state.word114 = state.word52 ^ state.word114;
        state.word148 = state.word114 ^ state.word148;
        state.word148 = state.word2 & ~state.word148;
        state.word97 = state.word34 & state.word97;
        state.word97 = state.word138 ^ state.word97;
        state.word102 = state.word97 ^ state.word102;
        state.word148 = state.word102 ^ state.word148;
        state.word45 = state.word148 ^ state.word45;
        // word148 and word102 both take word7 & word45 so that each can be finished separately;
        // word148 is combined with word151 and word102 with word98.
        state.word148 = state.word7 & state.word45;
        state.word102 = state.word7 & state.word45;
        state.word127 = state.word45 & ~state.word127;
        state.word19 = state.word91 ^ state.word19;
        state.word184 = state.word19 ^ state.word184;
        state.word183 = state.word91 ^ state.word183;
        state.word44 = state.word183 ^ state.word44;
        state.word49 = state.word44 ^ state.word49;
        state.word44 = state.word33 & ~state.word91;
        state.word44 = state.word154 ^ state.word44;
        state.word44 = state.word44 & ~state.word51;
        state.word44 = state.word72 ^ state.word44;
        state.word44 = state.word123 & ~state.word44;
        state.word44 = state.word49 ^ state.word44;
        state.word20 = state.word44 ^ state.word20;
        // (word4 | word20) & ~word4 reduces to word20 & ~word4; for word20=1, word4=0 the lane
        // gives 1, for word20=1, word4=1 it gives 0. Four fields then copy word36 | word44 for
        // separate use.
        state.word44 = state.word4 | state.word20;
        state.word44 = state.word44 & ~state.word4;
        state.word49 = state.word36 | state.word44;
        state.word49 = state.word4 ^ state.word49;
        state.word72 = state.word36 | state.word44;
        state.word154 = state.word36 | state.word44;
        state.word183 = state.word36 | state.word44;
        state.word19 = state.word4 & ~state.word20;
        state.word19 = state.word19 & ~state.word36;
        state.word19 = state.word44 ^ state.word19;
        state.word19 = state.word140 & ~state.word19;
        // word97 = word4 & ~(word20 & word4) reduces to word4 & ~word20, which is then ORed with
        // word36 for word138.
        state.word44 = state.word20 & state.word4;
        state.word97 = state.word4 & ~state.word44;
        state.word138 = state.word36 | state.word97;
        state.word138 = state.word44 ^ state.word138;
        state.word44 = state.word20 & ~state.word4;
        state.word72 = state.word44 ^ state.word72;
        state.word72 = state.word140 & ~state.word72;
        state.word114 = state.word44 & ~state.word36;
        state.word114 = state.word140 & ~state.word114;
        state.word44 = state.word44 & ~state.word36;
        state.word44 = state.word97 ^ state.word44;
        state.word72 = state.word44 ^ state.word72;
        state.word114 = state.word44 ^ state.word114;
        state.word44 = state.word140 & state.word20;
        // word97 is reset to word20 ^ word4 and keeps that value until it is masked with word140
        // further down; word154, word49 and word97 itself are built from it.
        state.word97 = state.word20 ^ state.word4;
        state.word154 = state.word97 ^ state.word154;
        state.word44 = state.word154 ^ state.word44;
        state.word154 = state.word140 & state.word97;
        state.word154 = state.word49 ^ state.word154;
        state.word154 = state.word154 & state.word12;
        state.word49 = state.word36 | state.word97;
        state.word49 = state.word20 ^ state.word49;
        state.word19 = state.word49 ^ state.word19;
        state.word154 = state.word19 ^ state.word154;
        // word19 must take word124 & ~word154 before word154 is masked by ~word124 on the next
        // line; afterwards both are XORed with word52 and folded into word63 and word53
        // respectively.
        state.word19 = state.word124 & ~state.word154;
        state.word154 = state.word154 & ~state.word124;
        state.word49 = state.word36 | state.word97;
        state.word49 = state.word4 ^ state.word49;
        state.word52 = state.word140 & ~state.word49;
        state.word52 = state.word183 ^ state.word52;
        state.word52 = state.word12 & state.word52;
        state.word52 = state.word72 ^ state.word52;
        state.word19 = state.word52 ^ state.word19;
        state.word63 = state.word19 ^ state.word63;
        // Each of the eight pairs below masks an earlier result with word63 (AND or AND-NOT) and
        // XORs in a partner, so all eight depend on the word63 just produced.
        state.word178 = state.word63 & state.word178;
        state.word178 = state.word166 ^ state.word178;
        state.word142 = state.word63 & state.word142;
        state.word142 = state.word181 ^ state.word142;
        state.word99 = state.word63 & ~state.word99;
        state.word99 = state.word168 ^ state.word99;
        state.word174 = state.word63 & ~state.word174;
        state.word174 = state.word163 ^ state.word174;
        state.word82 = state.word63 & ~state.word82;
        state.word82 = state.word74 ^ state.word82;
        state.word111 = state.word63 & state.word111;
        state.word111 = state.word165 ^ state.word111;
        state.word182 = state.word63 & ~state.word182;
        state.word182 = state.word128 ^ state.word182;
        state.word64 = state.word63 & state.word64;
        state.word64 = state.word144 ^ state.word64;
        state.word154 = state.word52 ^ state.word154;
        state.word53 = state.word154 ^ state.word53;
        // word49 still holds (word36 | word97) ^ word4 from above; the masked form here is XORed
        // with word44 and later joins word114 into word11.
        state.word49 = state.word140 & ~state.word49;
        state.word49 = state.word4 ^ state.word49;
        state.word49 = state.word12 & ~state.word49;
        state.word49 = state.word44 ^ state.word49;
        state.word97 = state.word140 & state.word97;
        state.word97 = state.word138 ^ state.word97;
        state.word97 = state.word12 & state.word97;
        state.word97 = state.word114 ^ state.word97;
        // word124 & ~word97 here and word97 & ~word124 a few lines below are the two disjoint
        // halves of word97 ^ word124; each half is XORed with word49.
        state.word114 = state.word124 & ~state.word97;
        state.word114 = state.word49 ^ state.word114;
        state.word11 = state.word114 ^ state.word11;
        state.word114 = state.word11 & ~state.word41;
        state.word114 = state.word41 ^ state.word114;
        state.word138 = state.word11 & state.word41;
        state.word44 = state.word11 & state.word41;
        state.word44 = state.word41 ^ state.word44;
        state.word154 = state.word44 & ~state.word134;
        state.word154 = state.word138 ^ state.word154;
        state.word44 = state.word44 & ~state.word134;
        state.word138 = state.word11 & ~state.word41;
        state.word97 = state.word97 & ~state.word124;
        state.word97 = state.word49 ^ state.word97;
        // After the XOR with word123, word97 is paired with word83 to give its OR, AND, XOR and
        // AND-NOT forms in word49, word52, word144, word74, word163 and word168.
        state.word97 = state.word97 ^ state.word123;
        state.word49 = state.word97 & ~state.word83;
        state.word52 = state.word49 | state.word83;
        state.word144 = state.word97 | state.word83;
        state.word128 = state.word67 | state.word144;
        state.word165 = state.word67 | state.word144;
        state.word74 = state.word97 ^ state.word83;
        state.word163 = state.word83 & state.word97;
        state.word168 = state.word83 & ~state.word97;
        state.word165 = state.word168 ^ state.word165;
        // word83 & ~(word83 & ~word97) reduces to word83 & word97, the same value word163 holds.
        state.word181 = state.word83 & ~state.word168;
        state.word166 = state.word33 & state.word91;
        state.word166 = state.word158 ^ state.word166;
        state.word125 = state.word166 ^ state.word125;
        state.word125 = state.word125 & ~state.word51;
        state.word125 = state.word184 ^ state.word125;
        state.word125 = state.word123 & state.word125;
        state.word125 = state.word185 ^ state.word125;
        state.word132 = state.word125 ^ state.word132;
        // word125 = word0 ^ word132 reads word0 at its entry value and stays unchanged until it is
        // XORed into word156; word0 itself is rewritten later.
        state.word125 = state.word0 ^ state.word132;
        // word185 keeps word36 | word132, taken before word36's in-place update further down,
        // until the closing group combines it with word94.
        state.word185 = state.word36 | state.word132;
        state.word184 = state.word132 & ~state.word48;
        state.word184 = state.word141 ^ state.word184;
        state.word184 = state.word30 | state.word184;
        state.word166 = state.word104 & ~state.word132;
        state.word166 = state.word187 ^ state.word166;
        state.word166 = state.word30 | state.word166;
        state.word156 = state.word132 & ~state.word156;
        state.word156 = state.word3 ^ state.word156;
        state.word184 = state.word156 ^ state.word184;
        state.word156 = state.word132 & state.word14;
        state.word156 = state.word18 ^ state.word156;
        state.word156 = state.word30 | state.word156;
        state.word156 = state.word125 ^ state.word156;
        state.word141 = state.word132 & ~state.word141;
        state.word141 = state.word48 ^ state.word141;
        state.word141 = state.word30 | state.word141;
        // (word132 & word104) ^ word104 reduces to word104 & ~word132; this word48 value is
        // consumed at once by word125.
        state.word48 = state.word132 & state.word104;
        state.word48 = state.word104 ^ state.word48;
        state.word125 = state.word48 & ~state.word30;
        state.word125 = state.word48 ^ state.word125;
        state.word125 = state.word125 | state.word38;
        // word48 now holds word132 & ~word93 and keeps it through several masked terms below until
        // it is reassigned to word18 ^ word51.
        state.word48 = state.word132 & ~state.word93;
        state.word18 = state.word108 & state.word48;
        state.word3 = state.word48 ^ state.word108;
        state.word3 = state.word3 & state.word36;
        state.word3 = state.word3 & ~state.word187;
        state.word158 = state.word48 & state.word36;
        state.word162 = state.word132 & ~state.word162;
        state.word162 = state.word137 ^ state.word162;
        state.word17 = state.word162 ^ state.word17;
        state.word125 = state.word17 ^ state.word125;
        state.word112 = state.word125 ^ state.word112;
        // word125 = word41 ^ word112 is the starting point for a block that combines word11,
        // word41 and word112 and masks the results with word134.
        state.word125 = state.word41 ^ state.word112;
        state.word17 = state.word125 ^ state.word11;
        state.word17 = state.word17 | state.word134;
        state.word162 = state.word11 & ~state.word125;
        state.word137 = state.word11 & ~state.word125;
        state.word137 = state.word125 ^ state.word137;
        state.word137 = state.word137 | state.word134;
        state.word19 = state.word112 & ~state.word41;
        state.word138 = state.word19 ^ state.word138;
        state.word138 = state.word134 & state.word138;
        state.word138 = state.word114 ^ state.word138;
        state.word72 = state.word112 & ~state.word19;
        state.word72 = state.word11 & ~state.word72;
        state.word72 = state.word19 ^ state.word72;
        state.word72 = state.word72 | state.word134;
        state.word183 = state.word11 & state.word19;
        state.word183 = state.word183 & ~state.word134;
        state.word60 = state.word19 & ~state.word134;
        state.word60 = state.word11 ^ state.word60;
        state.word167 = state.word19 ^ state.word11;
        state.word122 = state.word167 | state.word134;
        state.word122 = state.word114 ^ state.word122;
        state.word114 = state.word11 & ~state.word19;
        state.word114 = state.word125 ^ state.word114;
        // word125 must take word114 | word134 before word114 is replaced by word114 ^ word134 on
        // the next line.
        state.word125 = state.word114 | state.word134;
        state.word114 = state.word114 ^ state.word134;
        state.word8 = state.word41 & ~state.word112;
        state.word162 = state.word8 ^ state.word162;
        state.word44 = state.word162 ^ state.word44;
        // word162 = word112 | (word41 & ~word112) reduces to word112 | word41, the shared operand
        // of word85, word179, word167 and word160.
        state.word162 = state.word112 | state.word8;
        state.word85 = state.word11 & state.word162;
        state.word85 = state.word8 ^ state.word85;
        state.word179 = state.word134 & state.word162;
        state.word179 = state.word167 ^ state.word179;
        state.word167 = state.word11 & state.word162;
        state.word167 = state.word19 ^ state.word167;
        state.word167 = state.word167 ^ state.word134;
        state.word160 = state.word11 & state.word162;
        state.word160 = state.word112 ^ state.word160;
        state.word160 = state.word160 | state.word134;
        state.word8 = state.word11 & state.word8;
        state.word8 = state.word19 ^ state.word8;
        state.word160 = state.word8 ^ state.word160;
        state.word8 = state.word11 & state.word112;
        state.word72 = state.word8 ^ state.word72;
        state.word8 = state.word11 & state.word112;
        state.word19 = state.word41 & state.word112;
        state.word8 = state.word19 ^ state.word8;
        state.word137 = state.word8 ^ state.word137;
        state.word19 = state.word19 ^ state.word11;
        state.word125 = state.word19 ^ state.word125;
        state.word19 = state.word112 | state.word41;
        // word11 & ~(word112 | word41) keeps only the lanes where word11 is set and both word112
        // and word41 are clear.
        state.word19 = state.word11 & ~state.word19;
        state.word19 = state.word162 ^ state.word19;
        state.word19 = state.word19 & ~state.word134;
        state.word19 = state.word85 ^ state.word19;
        state.word96 = state.word132 & ~state.word96;
        state.word96 = state.word98 ^ state.word96;
        state.word96 = state.word96 & ~state.word30;
        state.word98 = state.word93 ^ state.word132;
        state.word158 = state.word98 ^ state.word158;
        state.word158 = state.word187 | state.word158;
        // word85 becomes (word93 & word132) ^ (word108 & word132), then is ORed with word36 while
        // word36 still has its pre-update value.
        state.word85 = state.word108 & state.word132;
        state.word162 = state.word93 & state.word132;
        state.word85 = state.word162 ^ state.word85;
        state.word85 = state.word36 | state.word85;
        state.word8 = state.word108 & ~state.word162;
        state.word8 = state.word162 ^ state.word8;
        state.word8 = state.word8 & ~state.word187;
        state.word153 = state.word108 & ~state.word162;
        state.word153 = state.word48 ^ state.word153;
        state.word153 = state.word153 & ~state.word36;
        state.word133 = state.word108 & ~state.word162;
        state.word133 = state.word132 ^ state.word133;
        state.word153 = state.word133 ^ state.word153;
        state.word3 = state.word153 ^ state.word3;
        state.word3 = state.word140 | state.word3;
        state.word153 = state.word108 & state.word162;
        state.word153 = state.word48 ^ state.word153;
        state.word153 = state.word153 & ~state.word36;
        state.word133 = state.word132 & ~state.word162;
        state.word133 = state.word108 & ~state.word133;
        state.word150 = state.word108 & state.word162;
        state.word150 = state.word36 | state.word150;
        state.word150 = state.word98 ^ state.word150;
        state.word8 = state.word150 ^ state.word8;
        state.word3 = state.word8 ^ state.word3;
        // word117 is XOR-updated and then masks many earlier results, with word67 as the second
        // operand for most of them.
        state.word117 = state.word3 ^ state.word117;
        state.word52 = state.word117 & state.word52;
        state.word52 = state.word168 ^ state.word52;
        state.word52 = state.word67 | state.word52;
        // (word117 & ~word168) ^ word168 reduces to word117 | word168; for word117=1, word168=0
        // the lane gives 1.
        state.word3 = state.word117 & ~state.word168;
        state.word3 = state.word168 ^ state.word3;
        state.word8 = state.word67 | state.word3;
        state.word150 = state.word117 & ~state.word168;
        state.word98 = state.word117 & state.word168;
        state.word98 = state.word83 ^ state.word98;
        state.word72 = state.word117 & state.word72;
        state.word72 = state.word125 ^ state.word72;
        state.word125 = state.word117 & state.word97;
        state.word125 = state.word74 ^ state.word125;
        state.word146 = state.word67 | state.word125;
        state.word126 = state.word67 | state.word125;
        state.word65 = state.word117 & state.word74;
        state.word128 = state.word65 ^ state.word128;
        state.word65 = state.word117 & state.word49;
        state.word143 = state.word117 & state.word97;
        state.word143 = state.word143 & ~state.word67;
        state.word143 = state.word98 ^ state.word143;
        state.word17 = state.word117 & ~state.word17;
        state.word17 = state.word60 ^ state.word17;
        state.word17 = state.word161 & state.word17;
        state.word49 = state.word49 ^ state.word117;
        state.word49 = state.word67 | state.word49;
        state.word49 = state.word3 ^ state.word49;
        // (word117 & word168) ^ word168 reduces to word168 & ~word117 before the AND-NOT with
        // word67.
        state.word3 = state.word117 & state.word168;
        state.word3 = state.word168 ^ state.word3;
        state.word3 = state.word3 & ~state.word67;
        state.word60 = state.word67 & ~state.word117;
        state.word168 = state.word117 & state.word168;
        state.word168 = state.word97 ^ state.word168;
        state.word168 = state.word67 | state.word168;
        state.word98 = state.word117 & ~state.word97;
        state.word98 = state.word83 ^ state.word98;
        state.word90 = state.word98 & state.word67;
        state.word90 = state.word125 ^ state.word90;
        state.word126 = state.word98 ^ state.word126;
        state.word163 = state.word117 & state.word163;
        state.word163 = state.word144 ^ state.word163;
        state.word146 = state.word163 ^ state.word146;
        state.word163 = state.word117 & ~state.word83;
        state.word163 = state.word97 ^ state.word163;
        state.word168 = state.word163 ^ state.word168;
        state.word160 = state.word117 & ~state.word160;
        state.word160 = state.word19 ^ state.word160;
        state.word163 = state.word117 & ~state.word97;
        state.word163 = state.word144 ^ state.word163;
        state.word183 = state.word117 & ~state.word183;
        state.word183 = state.word114 ^ state.word183;
        state.word17 = state.word183 ^ state.word17;
        state.word14 = state.word17 ^ state.word14;
        state.word17 = state.word117 & ~state.word74;
        state.word17 = state.word181 ^ state.word17;
        state.word17 = state.word67 | state.word17;
        state.word17 = state.word163 ^ state.word17;
        state.word163 = state.word117 & state.word97;
        state.word163 = state.word97 ^ state.word163;
        state.word8 = state.word163 ^ state.word8;
        state.word167 = state.word167 | state.word117;
        state.word167 = state.word19 ^ state.word167;
        state.word137 = state.word117 & ~state.word137;
        state.word137 = state.word138 ^ state.word137;
        state.word137 = state.word137 & state.word161;
        state.word137 = state.word72 ^ state.word137;
        state.word105 = state.word137 ^ state.word105;
        state.word44 = state.word117 & state.word44;
        state.word44 = state.word154 ^ state.word44;
        state.word44 = state.word161 & ~state.word44;
        state.word44 = state.word160 ^ state.word44;
        state.word44 = state.word44 ^ state.word76;
        // word160 holds the bitwise complement of the updated word44: a lane with word44=0 gives
        // word160=1. The same complement step follows the updates of word122, word124, word64 and
        // word86.
        state.word160 = ~state.word44;
        state.word122 = state.word117 & ~state.word122;
        state.word122 = state.word179 ^ state.word122;
        state.word122 = state.word161 & ~state.word122;
        state.word122 = state.word167 ^ state.word122;
        state.word122 = state.word122 ^ state.word36;
        state.word167 = ~state.word122;
        state.word74 = state.word74 ^ state.word117;
        state.word52 = state.word74 ^ state.word52;
        state.word147 = state.word132 & state.word147;
        state.word147 = state.word187 ^ state.word147;
        state.word141 = state.word147 ^ state.word141;
        state.word141 = state.word38 | state.word141;
        state.word147 = state.word108 & state.word132;
        state.word147 = state.word132 ^ state.word147;
        state.word147 = state.word147 & ~state.word36;
        state.word147 = state.word93 ^ state.word147;
        state.word147 = state.word187 | state.word147;
        state.word74 = state.word108 & ~state.word132;
        state.word74 = state.word74 & ~state.word36;
        state.word0 = state.word132 & ~state.word0;
        state.word0 = state.word27 ^ state.word0;
        state.word166 = state.word0 ^ state.word166;
        state.word141 = state.word166 ^ state.word141;
        state.word51 = state.word141 ^ state.word51;
        // word141 and word166 both start as word51 & ~word56; word166 is later XORed with word18
        // and word141 with word19.
        state.word141 = state.word51 & ~state.word56;
        state.word166 = state.word51 & ~state.word56;
        state.word73 = state.word132 & ~state.word73;
        state.word73 = state.word104 ^ state.word73;
        state.word73 = state.word73 & ~state.word30;
        state.word130 = state.word132 & ~state.word130;
        state.word130 = state.word57 ^ state.word130;
        state.word96 = state.word130 ^ state.word96;
        state.word96 = state.word96 & ~state.word38;
        state.word96 = state.word184 ^ state.word96;
        state.word55 = state.word96 ^ state.word55;
        state.word174 = state.word55 & ~state.word174;
        state.word174 = state.word182 ^ state.word174;
        state.word124 = state.word174 ^ state.word124;
        state.word174 = ~state.word124;
        state.word64 = state.word55 & state.word64;
        state.word64 = state.word82 ^ state.word64;
        state.word64 = state.word64 ^ state.word187;
        state.word82 = ~state.word64;
        state.word178 = state.word55 & ~state.word178;
        state.word178 = state.word111 ^ state.word178;
        state.word86 = state.word178 ^ state.word86;
        state.word178 = ~state.word86;
        state.word99 = state.word55 & state.word99;
        state.word99 = state.word142 ^ state.word99;
        state.word10 = state.word99 ^ state.word10;
        // word99 briefly holds word132 ^ word108 for word85, then is reassigned to word93 |
        // word132 and used as a mask in the following terms.
        state.word99 = state.word132 ^ state.word108;
        state.word85 = state.word99 ^ state.word85;
        state.word99 = state.word93 | state.word132;
        state.word142 = state.word108 & ~state.word99;
        state.word142 = state.word162 ^ state.word142;
        state.word162 = state.word108 & state.word99;
        state.word162 = state.word99 ^ state.word162;
        state.word162 = state.word36 | state.word162;
        state.word162 = state.word142 ^ state.word162;
        state.word18 = state.word99 ^ state.word18;
        state.word18 = state.word18 & ~state.word187;
        state.word18 = state.word162 ^ state.word18;
        state.word162 = state.word108 & ~state.word99;
        state.word162 = state.word93 ^ state.word162;
        state.word162 = state.word162 & ~state.word36;
        state.word162 = state.word180 ^ state.word162;
        state.word158 = state.word162 ^ state.word158;
        state.word162 = state.word108 & ~state.word99;
        state.word162 = state.word48 ^ state.word162;
        state.word162 = state.word162 & state.word36;
        state.word162 = state.word93 ^ state.word162;
        state.word147 = state.word162 ^ state.word147;
        state.word147 = state.word147 | state.word140;
        state.word147 = state.word18 ^ state.word147;
        // word5 is XOR-updated a second time; the block that follows builds its combinations with
        // word84, word21, word51 and word56.
        state.word5 = state.word147 ^ state.word5;
        state.word147 = state.word5 & ~state.word84;
        state.word18 = state.word5 & ~state.word56;
        state.word162 = state.word5 & ~state.word18;
        state.word162 = state.word51 & ~state.word162;
        state.word166 = state.word18 ^ state.word166;
        state.word48 = state.word18 ^ state.word51;
        state.word180 = state.word51 & state.word18;
        state.word142 = state.word51 & state.word18;
        state.word111 = state.word5 & ~state.word84;
        state.word111 = state.word21 ^ state.word111;
        state.word182 = state.word5 & ~state.word21;
        // From word96 = word5 ^ word21, word184 and word57 both take word84 | word96, and word130
        // and word104 both take word96 & ~word84, so each copy can be finished separately.
        state.word96 = state.word5 ^ state.word21;
        state.word184 = state.word84 | state.word96;
        state.word130 = state.word96 & ~state.word84;
        state.word57 = state.word84 | state.word96;
        state.word104 = state.word96 & ~state.word84;
        state.word0 = state.word51 & state.word5;
        state.word179 = state.word51 & ~state.word5;
        state.word154 = state.word84 | state.word5;
        state.word154 = state.word96 ^ state.word154;
        // word137 first takes word84 | (word21 | word5); after word96 narrows to word5 & ~word21,
        // that new word96 is XORed into word137, so this order fixes its value.
        state.word96 = state.word21 | state.word5;
        state.word137 = state.word84 | state.word96;
        state.word96 = state.word96 & ~state.word21;
        state.word72 = state.word84 | state.word96;
        state.word137 = state.word96 ^ state.word137;
        state.word96 = state.word51 & state.word5;
        state.word138 = state.word51 & ~state.word5;
        state.word19 = state.word56 | state.word5;
        state.word163 = state.word19 ^ state.word51;
        state.word181 = state.word51 & ~state.word19;
        state.word181 = state.word56 ^ state.word181;
        state.word183 = state.word51 & ~state.word19;
        state.word141 = state.word19 ^ state.word141;
        state.word141 = state.word97 & ~state.word141;
        state.word19 = state.word51 & ~state.word5;
        state.word19 = state.word18 ^ state.word19;
        state.word114 = state.word5 & state.word21;
        // word21 & ~(word5 & word21) reduces to word21 & ~word5.
        state.word144 = state.word21 & ~state.word114;
        state.word184 = state.word144 ^ state.word184;
        state.word104 = state.word144 ^ state.word104;
        state.word98 = state.word84 | state.word144;
        state.word98 = state.word144 ^ state.word98;
        state.word139 = state.word114 ^ state.word139;
        // word114 = word56 & ~word5 is shared by the next run of gates; word125 = word114 | word5
        // below reduces to word56 | word5, so word56=1, word5=0 gives 1.
        state.word114 = state.word56 & ~state.word5;
        state.word144 = state.word51 & ~state.word114;
        state.word162 = state.word114 ^ state.word162;
        state.word96 = state.word114 ^ state.word96;
        state.word142 = state.word114 ^ state.word142;
        state.word125 = state.word114 | state.word5;
        state.word180 = state.word125 ^ state.word180;
        state.word144 = state.word125 ^ state.word144;
        state.word144 = state.word97 & state.word144;
        state.word125 = state.word51 & ~state.word114;
        state.word125 = state.word114 ^ state.word125;
        state.word70 = state.word51 & state.word114;
        state.word70 = state.word18 ^ state.word70;
        state.word138 = state.word114 ^ state.word138;
        state.word157 = state.word114 ^ state.word51;
        state.word88 = state.word51 & state.word5;
        state.word88 = state.word56 ^ state.word88;
        state.word87 = state.word56 ^ state.word5;
        state.word43 = state.word51 & state.word87;
        state.word43 = state.word56 ^ state.word43;
        state.word92 = state.word87 ^ state.word51;
        state.word179 = state.word87 ^ state.word179;
        state.word87 = state.word21 & ~state.word5;
        state.word147 = state.word87 ^ state.word147;
        state.word69 = state.word5 ^ state.word84;
        state.word99 = state.word99 & ~state.word132;
        // word36 has been read as an input throughout the earlier blocks and is updated in place
        // only from here, so moving one of those reads below this point would change its result.
        state.word36 = state.word36 | state.word99;
        state.word36 = state.word133 ^ state.word36;
        state.word36 = state.word36 & ~state.word187;
        // (word108 & ~word132) ^ word132 reduces to word108 | word132.
        state.word133 = state.word108 & ~state.word132;
        state.word133 = state.word132 ^ state.word133;
        state.word153 = state.word133 ^ state.word153;
        state.word36 = state.word153 ^ state.word36;
        state.word36 = state.word36 & ~state.word140;
        state.word36 = state.word158 ^ state.word36;
        state.word115 = state.word36 ^ state.word115;
        // These lines take the combinations of word89 and word115; word35 = (word89 & ~word115) ^
        // word89 reduces to word89 & word115 before the masks with word112 and word134.
        state.word36 = state.word89 & ~state.word115;
        state.word158 = state.word89 ^ state.word115;
        state.word153 = state.word115 | state.word89;
        state.word133 = state.word89 & ~state.word115;
        state.word118 = state.word115 | state.word89;
        state.word109 = state.word89 & ~state.word115;
        state.word35 = state.word89 & ~state.word115;
        state.word35 = state.word89 ^ state.word35;
        state.word35 = state.word35 & state.word112;
        state.word35 = state.word134 & ~state.word35;
        state.word78 = state.word132 & ~state.word78;
        state.word78 = state.word27 ^ state.word78;
        state.word73 = state.word78 ^ state.word73;
        state.word73 = state.word73 | state.word38;
        state.word73 = state.word156 ^ state.word73;
        // word29 is XOR-updated and then combined with word71, word7, word37, word45 and word53,
        // which still hold values set earlier in this call.
        state.word29 = state.word73 ^ state.word29;
        state.word73 = state.word71 & ~state.word29;
        state.word73 = state.word37 ^ state.word73;
        state.word73 = state.word45 | state.word73;
        state.word156 = state.word172 & ~state.word29;
        state.word156 = state.word172 ^ state.word156;
        state.word78 = state.word156 & ~state.word45;
        state.word182 = state.word182 & state.word29;
        state.word182 = state.word98 ^ state.word182;
        state.word182 = state.word37 & state.word182;
        state.word27 = state.word29 | state.word71;
        state.word27 = state.word7 ^ state.word27;
        state.word27 = state.word45 & ~state.word27;
        state.word130 = state.word29 & ~state.word130;
        state.word130 = state.word137 ^ state.word130;
        state.word137 = state.word101 & ~state.word29;
        state.word151 = state.word29 | state.word37;
        state.word151 = state.word37 ^ state.word151;
        state.word78 = state.word151 ^ state.word78;
        state.word148 = state.word151 ^ state.word148;
        state.word148 = state.word53 & ~state.word148;
        state.word148 = state.word78 ^ state.word148;
        state.word151 = state.word151 & ~state.word45;
        // word78 = word29 | word7 feeds three copies of word45 & ~word78, in word110, word13 and
        // word78, each finished with a different partner.
        state.word78 = state.word29 | state.word7;
        state.word110 = state.word45 & ~state.word78;
        state.word110 = state.word101 ^ state.word110;
        state.word110 = state.word53 & state.word110;
        state.word13 = state.word45 & ~state.word78;
        state.word13 = state.word137 ^ state.word13;
        state.word110 = state.word13 ^ state.word110;
        state.word78 = state.word45 & ~state.word78;
        state.word78 = state.word37 ^ state.word78;
        state.word78 = state.word53 & ~state.word78;
        state.word68 = state.word29 | state.word68;
        state.word68 = state.word71 ^ state.word68;
        state.word127 = state.word68 ^ state.word127;
        state.word78 = state.word127 ^ state.word78;
        // word175 still holds word7 ^ word37 here, so word127 is word7 ^ word37 ^ word29.
        state.word127 = state.word175 ^ state.word29;
        state.word151 = state.word127 ^ state.word151;
        state.word184 = state.word184 & ~state.word29;
        state.word184 = state.word98 ^ state.word184;
        state.word184 = state.word37 & ~state.word184;
        state.word98 = state.word94 & ~state.word29;
        state.word98 = state.word172 ^ state.word98;
        state.word102 = state.word98 ^ state.word102;
        state.word102 = state.word53 & state.word102;
        state.word73 = state.word98 ^ state.word73;
        state.word94 = state.word94 & ~state.word29;
        state.word94 = state.word45 & ~state.word94;
        state.word94 = state.word127 ^ state.word94;
        state.word111 = state.word29 & state.word111;
        state.word111 = state.word69 ^ state.word111;
        state.word69 = state.word45 | state.word29;
        state.word102 = state.word69 ^ state.word102;
        state.word57 = state.word29 | state.word57;
        state.word57 = state.word87 ^ state.word57;
        state.word57 = state.word37 & state.word57;
        state.word57 = state.word111 ^ state.word57;
        state.word87 = state.word29 & state.word87;
        state.word87 = state.word72 ^ state.word87;
        state.word87 = state.word37 & ~state.word87;
        state.word87 = state.word130 ^ state.word87;
        state.word130 = state.word172 & ~state.word29;
        state.word130 = state.word175 ^ state.word130;
        state.word130 = state.word130 & ~state.word45;
        state.word130 = state.word156 ^ state.word130;
        state.word130 = state.word53 & ~state.word130;
        state.word147 = state.word29 & state.word147;
        state.word147 = state.word154 ^ state.word147;
        state.word184 = state.word147 ^ state.word184;
        state.word104 = state.word29 & ~state.word104;
        state.word104 = state.word139 ^ state.word104;
        state.word182 = state.word104 ^ state.word182;
        state.word104 = state.word71 & ~state.word29;
        state.word104 = state.word101 ^ state.word104;
        state.word104 = state.word104 & ~state.word45;
        state.word104 = state.word127 ^ state.word104;
        state.word130 = state.word104 ^ state.word130;
        state.word175 = state.word29 | state.word175;
        state.word175 = state.word71 ^ state.word175;
        state.word27 = state.word175 ^ state.word27;
        state.word27 = state.word53 & ~state.word27;
        state.word27 = state.word151 ^ state.word27;
        // (word7 & ~word29) ^ word7 reduces to word7 & word29 before the masks with word45 and
        // word53.
        state.word151 = state.word7 & ~state.word29;
        state.word151 = state.word7 ^ state.word151;
        state.word151 = state.word151 & ~state.word45;
        state.word151 = state.word29 ^ state.word151;
        state.word151 = state.word53 & state.word151;
        state.word151 = state.word73 ^ state.word151;
        // word172 still holds word7 & ~word37, so this step gives word7 & ~word37 & ~word29 before
        // the AND with word45.
        state.word172 = state.word172 & ~state.word29;
        state.word172 = state.word172 & state.word45;
        state.word172 = state.word53 & ~state.word172;
        state.word172 = state.word94 ^ state.word172;
        // word94 is reused for word108 & word93 & ~word132, which both word185 and word74 absorb
        // in the closing group.
        state.word94 = state.word93 & ~state.word132;
        state.word94 = state.word108 & state.word94;
        state.word185 = state.word94 ^ state.word185;
        state.word185 = state.word187 | state.word185;
        state.word185 = state.word99 ^ state.word185;
        state.word185 = state.word185 & ~state.word140;
        state.word74 = state.word94 ^ state.word74;
        state.word74 = state.word187 | state.word74;
        state.word74 = state.word85 ^ state.word74;
        state.word185 = state.word74 ^ state.word185;
        // word23 is XOR-updated with the combined word185 and word74 terms.
        state.word23 = state.word185 ^ state.word23;
        // word91 is rewritten from the word154 ^ word5 value it received earlier, and no later
        // step in this method reads it.
        state.word91 = state.word33 & ~state.word91;
    }
}
