/*
 * Scores one possible play, a hand card placed on a cell, from line statistics gathered in four
 * board directions. scoreLines adds weighted bonuses to the score fields; which fields it fills
 * depends on whether the card is a pull. It then records the longest team and opponent streaks it
 * saw. Each direction adds at most one bonus per score, chosen by the largest count in that
 * direction's list. Scores grow with +=, so calling scoreLines twice doubles them.
 */
package unnamed;

import java.util.ArrayList;

public final class PlayCandidate {
    public final Card card;
    public final Position cell;
    public final int handIndex;

    /**
     * Totals that the AI reads as separate ranking keys; offenseAddScore and defenseAddScore also
     * carry the cell bonus from addEdgeScore.
     */
    public int offenseAddScore = 0;
    public int offenseAddBlockedScore = 0;
    public int offensePullScore = 0;
    public int defenseAddScore = 0;
    public int defensePullScore = 0;

    /**
     * Largest maxTeamStreak and maxOpponentStreak over every MoveStats in all four lists; the AI
     * treats a maxFiveCount of 5 as completing five in a row.
     */
    public int maxFiveCount = 0;
    public int maxOtherCount = 0;

    public PlayCandidate(Card card, Position cell, int index) {
        this.card = card;
        this.cell = cell;
        this.handIndex = index;
    }

    /**
     * Adds one point to both add scores when the cell is on a board edge, on the row-equals-column
     * diagonal, or where row equals minus col. It adds three more when the cell lies in the
     * central block of rows and columns 3..6. Example: (4,4) gets 1 + 3 = 4, and (0,5) gets 1.
     */
    private void addEdgeScore() {
        if ((cell.row == 0) || (cell.row == 9)
                || (cell.col == 0) || (cell.col == 9)
                || (cell.row == cell.col) || (cell.row == -cell.col))
        {
            offenseAddScore++;
            defenseAddScore++;
        }

        if ((cell.row >= 3) && (cell.row <= 6) && (cell.col >= 3) &&
                (cell.col <= 6)) {
            offenseAddScore += 3;
            defenseAddScore += 3;
        }
    }

    /**
     * Pull cards are scored only on the two pull fields and other cards only on the three add
     * fields, so the unused fields stay 0. The streak maxima are taken for both kinds.
     */
    public final void scoreLines(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        if (card.isPull()) {
            scoreOffensePull(hList, vList, sList, rList);
            scoreDefensePull(hList, vList, sList, rList);
        } else {
            scoreOffenseOpen(hList, vList, sList, rList);
            scoreOffenseBlocked(hList, vList, sList, rList);
            scoreDefenseAddBlock(hList, vList, sList, rList);
            addEdgeScore();
        }
        combineMaxima(hList, vList, sList, rList);
    }

    /**
     * The four lists are merged only to scan them; an empty list changes neither maximum.
     */
    private void combineMaxima(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        ArrayList<MoveStats> temp = new ArrayList<>();
        temp.addAll(hList);
        temp.addAll(vList);
        temp.addAll(sList);
        temp.addAll(rList);

        for (MoveStats m : temp){
            maxFiveCount = Math.max(maxFiveCount, m.maxTeamStreak);
            maxOtherCount = Math.max(maxOtherCount, m.maxOpponentStreak);
        }
    }

    /**
     * Each direction's largest offenseAddOpen picks one bonus. Example: horizontal counts [1, 3]
     * give +32, vertical [2] gives +8, and an empty diagonal list or an anti-diagonal holding only
     * 0 gives nothing, so 40 is added here.
     */
    private void scoreOffenseOpen(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        int maxCount;

        maxCount = 0;
        for (MoveStats m : hList){
            maxCount = Math.max(maxCount, m.offenseAddOpen);
        }
        addOpenBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : vList){
            maxCount = Math.max(maxCount, m.offenseAddOpen);
        }
        addOpenBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : sList){
            maxCount = Math.max(maxCount, m.offenseAddOpen);
        }
        addOpenBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : rList){
            maxCount = Math.max(maxCount, m.offenseAddOpen);
        }
        addOpenBonus(maxCount);

    }

    /**
     * Same per-direction maximum as scoreOffenseOpen, read from offenseAddBlocked into
     * offenseAddBlockedScore.
     */
    private void scoreOffenseBlocked(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        int maxCount;

        maxCount = 0;
        for (MoveStats m : hList){
            maxCount = Math.max(maxCount, m.offenseAddBlocked);
        }
        addBlockedBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : vList){
            maxCount = Math.max(maxCount, m.offenseAddBlocked);
        }
        addBlockedBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : sList){
            maxCount = Math.max(maxCount, m.offenseAddBlocked);
        }
        addBlockedBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : rList){
            maxCount = Math.max(maxCount, m.offenseAddBlocked);
        }
        addBlockedBonus(maxCount);
    }

    /**
     * Per-direction maximum of offensePull feeding offensePullScore; reached only for pull cards.
     */
    private void scoreOffensePull(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        int maxCount;

        maxCount = 0;
        for (MoveStats m : hList){
            maxCount = Math.max(maxCount, m.offensePull);
        }
        addOffensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : vList){
            maxCount = Math.max(maxCount, m.offensePull);
        }
        addOffensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : sList){
            maxCount = Math.max(maxCount, m.offensePull);
        }
        addOffensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : rList){
            maxCount = Math.max(maxCount, m.offensePull);
        }
        addOffensePullBonus(maxCount);
    }

    /**
     * Per-direction maximum of defenseAddBlock feeding defenseAddScore, before the edge bonus is
     * added.
     */
    private void scoreDefenseAddBlock(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        int maxCount;

        maxCount = 0;
        for (MoveStats m : hList){
            maxCount = Math.max(maxCount, m.defenseAddBlock);
        }
        addDefenseAddBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : vList){
            maxCount = Math.max(maxCount, m.defenseAddBlock);
        }
        addDefenseAddBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : sList){
            maxCount = Math.max(maxCount, m.defenseAddBlock);
        }
        addDefenseAddBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : rList){
            maxCount = Math.max(maxCount, m.defenseAddBlock);
        }
        addDefenseAddBonus(maxCount);
    }

    /**
     * Per-direction maximum of defensePull, weighted by addDefensePullBonus rather than by the
     * times-four table.
     */
    private void scoreDefensePull(ArrayList<MoveStats> hList, ArrayList<MoveStats> vList, ArrayList<MoveStats> sList, ArrayList<MoveStats> rList) {
        int maxCount;

        maxCount = 0;
        for (MoveStats m : hList){
            maxCount = Math.max(maxCount, m.defensePull);
        }
        addDefensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : vList){
            maxCount = Math.max(maxCount, m.defensePull);
        }
        addDefensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : sList){
            maxCount = Math.max(maxCount, m.defensePull);
        }
        addDefensePullBonus(maxCount);

        maxCount = 0;
        for (MoveStats m : rList){
            maxCount = Math.max(maxCount, m.defensePull);
        }
        addDefensePullBonus(maxCount);
    }

    /**
     * Each extra connection multiplies the bonus by four: 1 gives 2, 2 gives 8, 3 gives 32, 4
     * gives 128 and 5 gives 512. Any other count, including 0 or more than 5, adds nothing, so one
     * direction adds at most 512.
     */
    private void addOpenBonus(int connectionCount) {
        switch (connectionCount) {
            case 1:
                offenseAddScore += 2;
                break;
            case 2:
                offenseAddScore += 8;
                break;
            case 3:
                offenseAddScore += 32;
                break;
            case 4:
                offenseAddScore += 128;
                break;
            case 5:
                offenseAddScore += 512;
                break;
        }
    }

    /**
     * Same table as addOpenBonus, applied to offenseAddBlockedScore.
     */
    private void addBlockedBonus(int connectionCount) {
        switch (connectionCount) {
            case 1:
                offenseAddBlockedScore += 2;
                break;
            case 2:
                offenseAddBlockedScore += 8;
                break;
            case 3:
                offenseAddBlockedScore += 32;
                break;
            case 4:
                offenseAddBlockedScore += 128;
                break;
            case 5:
                offenseAddBlockedScore += 512;
                break;
        }
    }

    /**
     * Same table as addOpenBonus, applied to offensePullScore.
     */
    private void addOffensePullBonus(int connectionCount) {
        switch (connectionCount) {
            case 1:
                offensePullScore += 2;
                break;
            case 2:
                offensePullScore += 8;
                break;
            case 3:
                offensePullScore += 32;
                break;
            case 4:
                offensePullScore += 128;
                break;
            case 5:
                offensePullScore += 512;
                break;
        }
    }

    /**
     * Same table as addOpenBonus, applied to defenseAddScore. One direction at 4 adds 128, which
     * equals four directions at 3 (4 × 32).
     */
    private void addDefenseAddBonus(int connectionCount) {
        switch (connectionCount) {
            case 1:
                defenseAddScore += 2;
                break;
            case 2:
                defenseAddScore += 8;
                break;
            case 3:
                defenseAddScore += 32;
                break;
            case 4:
                defenseAddScore += 128;
                break;
            case 5:
                defenseAddScore += 512;
                break;
        }
    }

    /**
     * Only counts 2, 3 and 4 score here, adding 1, 6 and 256. Four directions without a count of 4
     * add at most 4 × 6 = 24, so a defensePullScore of 256 or more means some direction had a
     * count of 4.
     */
    private void addDefensePullBonus(int connectionCount) {
        switch (connectionCount) {
            case 1:
                defensePullScore += 0;
                break;
            case 2:
                defensePullScore += 1;
                break;
            case 3:
                defensePullScore += 6;
                break;
            case 4:
                defensePullScore += 256;
                break;
            case 5:
                defensePullScore += 0;
                break;
        }
    }
}
