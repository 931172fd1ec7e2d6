// Stand-in for Google Play Games services (com.google.android.gms.games.Games and its turn-based,
// invitations, saved-games, achievements, leaderboards and players parts). Its static state is the "server": the
// accounts, matches, saved games, achievement steps and best scores of this process, shared by every
// GoogleApiClient, so a second client can play the other side of a match. Calls do the work at once
// and return a done PendingResult. Play's own screens are not rebuilt: get...Intent gives a plain Intent.
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class Games {
    public static final TurnBasedMultiplayerApi TurnBasedMultiplayer = new TurnBasedMultiplayerApi();
    public static final InvitationsApi Invitations = new InvitationsApi();
    public static final SnapshotsApi Snapshots = new SnapshotsApi();
    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final PlayersApi Players = new PlayersApi();

    private static final Object LOCK = new Object();
    private static final HashMap<String, Player> accounts = new HashMap<>();
    private static final HashMap<String, Match> matches = new HashMap<>();
    private static final HashMap<String, TurnBasedMatchUpdateListener> matchListeners = new HashMap<>();
    private static final HashMap<String, OnInvitationReceivedListener> invitationListeners = new HashMap<>();
    private static final HashMap<String, SnapshotMetadata> snapshots = new HashMap<>();
    private static final HashMap<String, byte[]> snapshotBytes = new HashMap<>();
    private static final HashMap<String, Integer> achievementSteps = new HashMap<>();
    private static final HashSet<String> achievementsUnlocked = new HashSet<>();
    private static final HashMap<String, Long> bestScores = new HashMap<>();
    private static int nextMatch = 1;

    /** The stand-in shows no popups. */
    public static void setViewForPopups(GoogleApiClient client, View view) {
    }

    /** The result of a call (already done). */
    public static final class PendingResult<R> {
        private final R result;

        PendingResult(R result) {
            this.result = result;
        }

        /**
         * Returns at once here, while Play's PendingResult blocks until the call completes and
         * also offers setResultCallback, which this stub lacks.
         */
        public R await() {
            return result;
        }
    }

    /** A status code: 0 OK, 6502 invalid match state, 6505 already rematched, 6506 no such match, 4000 no such snapshot. */
    public static final class Status {
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getStatusCode() {
            return code;
        }
    }

    /** A match as the server holds it. */
    private static final class Match {
        final String id;
        final int variant;
        int status;
        int autoMatchSlots;
        byte[] data;
        String pending;
        String rematchId;
        List results;
        final ArrayList<String> participantIds = new ArrayList<>();
        final HashMap<String, String> playerOf = new HashMap<>();
        final HashSet<String> joined = new HashSet<>();
        final HashSet<String> done = new HashSet<>();

        Match(int variant) {
            this.id = "match_" + nextMatch++;
            this.variant = variant;
        }

        String add(String playerId, boolean join) {
            String pid = "p_" + (participantIds.size() + 1);
            participantIds.add(pid);
            playerOf.put(pid, playerId);
            if (join) {
                joined.add(pid);
            }
            return pid;
        }

        String participantOf(String playerId) {
            for (String pid : participantIds) {
                if (playerOf.get(pid).equals(playerId)) {
                    return pid;
                }
            }
            return null;
        }
    }

    static Player account(String playerId, String displayName) {
        synchronized (LOCK) {
            Player p = accounts.get(playerId);
            if (p == null) {
                p = new Player(playerId, displayName);
                accounts.put(playerId, p);
            }
            return p;
        }
    }

    private static TurnBasedMatch view(Match m, String playerId) {
        ArrayList<Participant> participants = new ArrayList<>();
        for (String pid : m.participantIds) {
            participants.add(new Participant(pid, accounts.get(m.playerOf.get(pid))));
        }
        String me = m.participantOf(playerId);
        int turn;
        if (m.status >= 2) {
            turn = (m.status == 2 && me != null && !m.done.contains(me)) ? 1 : 3;
        } else if (me != null && !m.joined.contains(me)) {
            turn = 0;
        } else {
            turn = (me != null && me.equals(m.pending)) ? 1 : 2;
        }
        return new TurnBasedMatch(m.id, playerId, m.status, turn, m.data == null ? null : m.data.clone(),
                participants, m.autoMatchSlots, m.variant, m.status == 2 && m.rematchId == null);
    }

    /** Refuses a turn when there is no such match or the player does not hold the turn of an open one; null when it does. */
    private static PendingResult<TurnUpdate> refuseTurn(Match m, String playerId) {
        if (m == null) {
            return new PendingResult<>(new TurnUpdate(new Status(6506), null));
        }
        if (m.status >= 2 || !m.participantOf(playerId).equals(m.pending)) {
            return new PendingResult<>(new TurnUpdate(new Status(6502), view(m, playerId)));
        }
        return null;
    }

    /** The match as the player sees it now (a parcelled TurnBasedMatch comes back through this). */
    public static TurnBasedMatch viewMatch(String matchId, String playerId) {
        synchronized (LOCK) {
            Match m = matches.get(matchId);
            return m == null ? null : view(m, playerId);
        }
    }

    /** Tells the other participants' listeners, on the main thread. */
    private static void notifyOthers(Match m, String actorId) {
        for (String pid : m.participantIds) {
            String playerId = m.playerOf.get(pid);
            final TurnBasedMatchUpdateListener l = matchListeners.get(playerId);
            if (!playerId.equals(actorId) && l != null) {
                final TurnBasedMatch seen = view(m, playerId);
                GoogleApiClient.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onTurnBasedMatchReceived(seen);
                    }
                });
            }
        }
    }

    /** Hands the players invited to a new match their invitation, on the main thread. */
    private static void invite(Match m) {
        for (String pid : m.participantIds) {
            String playerId = m.playerOf.get(pid);
            final OnInvitationReceivedListener l = invitationListeners.get(playerId);
            if (!m.joined.contains(pid) && l != null) {
                final Invitation invitation = new Invitation(m.id, view(m, playerId).getParticipants(), m.autoMatchSlots, m.variant);
                GoogleApiClient.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onInvitationReceived(invitation);
                    }
                });
            }
        }
    }

    public static final class TurnBasedMultiplayerApi {
        /** Joins an open automatch match of another player that fits, else creates one. */
        public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, MatchConfig config) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                int seats = 1 + config.players.size() + config.autoMatchSlots;
                // Automatch here joins a waiting match of the same variant and seat count at once
                // and ignores the exclusive bit mask, which Play's matching honors.
                if (config.players.isEmpty() && config.autoMatchSlots > 0) {
                    for (Match m : matches.values()) {
                        if (m.status == 0 && m.autoMatchSlots > 0 && m.variant == config.variant
                                && m.participantIds.size() + m.autoMatchSlots == seats && m.participantOf(me) == null) {
                            String pid = m.add(me, true);
                            m.autoMatchSlots--;
                            if (m.autoMatchSlots == 0) {
                                m.status = 1;
                            }
                            if (m.pending == null && m.data != null) {
                                m.pending = pid;
                            }
                            notifyOthers(m, me);
                            return new PendingResult<>(new InitiateMatchResult(new Status(0), view(m, me)));
                        }
                    }
                }
                Match m = new Match(config.variant);
                m.pending = m.add(me, true);
                for (String invitee : config.players) {
                    account(invitee, invitee);
                    m.add(invitee, false);
                }
                m.autoMatchSlots = config.autoMatchSlots;
                m.status = m.autoMatchSlots > 0 ? 0 : 1;
                matches.put(m.id, m);
                notifyOthers(m, me);
                invite(m);
                return new PendingResult<>(new InitiateMatchResult(new Status(0), view(m, me)));
            }
        }

        /** The caller must hold the turn; a null next participant means the next automatch player. */
        public PendingResult<TurnUpdate> takeTurn(GoogleApiClient client, String matchId, byte[] data, String nextParticipantId) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                Match m = matches.get(matchId);
                PendingResult<TurnUpdate> refused = refuseTurn(m, me);
                if (refused != null) {
                    return refused;
                }
                m.data = data == null ? null : data.clone();
                m.pending = nextParticipantId;
                notifyOthers(m, me);
                return new PendingResult<>(new TurnUpdate(new Status(0), view(m, me)));
            }
        }

        /** With the results: the match is complete; the others confirm with finishMatch(client, matchId). */
        public PendingResult<TurnUpdate> finishMatch(GoogleApiClient client, String matchId, byte[] data, List results) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                Match m = matches.get(matchId);
                PendingResult<TurnUpdate> refused = refuseTurn(m, me);
                if (refused != null) {
                    return refused;
                }
                m.data = data == null ? null : data.clone();
                m.results = results;
                m.status = 2;
                m.pending = null;
                m.done.add(m.participantOf(me));
                notifyOthers(m, me);
                return new PendingResult<>(new TurnUpdate(new Status(0), view(m, me)));
            }
        }

        /** Confirms a finished match. */
        public PendingResult<TurnUpdate> finishMatch(GoogleApiClient client, String matchId) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                Match m = matches.get(matchId);
                if (m == null) {
                    return new PendingResult<>(new TurnUpdate(new Status(6506), null));
                }
                String pid = m.participantOf(me);
                if (m.status != 2 || pid == null || m.done.contains(pid)) {
                    return new PendingResult<>(new TurnUpdate(new Status(6502), view(m, me)));
                }
                m.done.add(pid);
                return new PendingResult<>(new TurnUpdate(new Status(0), view(m, me)));
            }
        }

        /** A new match with the same players, the caller first and holding the turn. */
        public PendingResult<InitiateMatchResult> rematch(GoogleApiClient client, String matchId) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                Match old = matches.get(matchId);
                if (old == null) {
                    return new PendingResult<>(new InitiateMatchResult(new Status(6506), null));
                }
                if (old.rematchId != null) {
                    return new PendingResult<>(new InitiateMatchResult(new Status(6505), view(old, me)));
                }
                if (old.status != 2 || old.participantOf(me) == null) {
                    return new PendingResult<>(new InitiateMatchResult(new Status(6502), view(old, me)));
                }
                Match m = new Match(old.variant);
                m.pending = m.add(me, true);
                for (String pid : old.participantIds) {
                    if (!old.playerOf.get(pid).equals(me)) {
                        m.add(old.playerOf.get(pid), false);
                    }
                }
                m.status = 1;
                matches.put(m.id, m);
                old.rematchId = m.id;
                notifyOthers(m, me);
                invite(m);
                return new PendingResult<>(new InitiateMatchResult(new Status(0), view(m, me)));
            }
        }

        /** The invitation id is the match id. */
        public PendingResult<InitiateMatchResult> acceptInvitation(GoogleApiClient client, String invitationId) {
            synchronized (LOCK) {
                String me = client.player.getPlayerId();
                Match m = matches.get(invitationId);
                String pid = m == null ? null : m.participantOf(me);
                if (pid == null || m.joined.contains(pid) || m.status >= 2) {
                    return new PendingResult<>(new InitiateMatchResult(new Status(6502), m == null ? null : view(m, me)));
                }
                m.joined.add(pid);
                notifyOthers(m, me);
                return new PendingResult<>(new InitiateMatchResult(new Status(0), view(m, me)));
            }
        }
        public PendingResult<LoadMatchResult> loadMatch(GoogleApiClient client, String matchId) {
            return new PendingResult<>(new LoadMatchResult(viewMatch(matchId, client.player.getPlayerId())));
        }

        /** The match is canceled. */
        public void declineInvitation(GoogleApiClient client, String invitationId) {
            synchronized (LOCK) {
                Match m = matches.get(invitationId);
                if (m != null && m.status < 2) {
                    m.status = 4;
                    notifyOthers(m, client.player.getPlayerId());
                }
            }
        }

        public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch) {
            return new Intent("com.google.android.gms.games.SELECT_OPPONENTS");
        }

        public Intent getInboxIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_MULTIPLAYER_INBOX");
        }

        public void registerListener(GoogleApiClient client, TurnBasedMatchUpdateListener listener) {
            synchronized (LOCK) {
                matchListeners.put(client.player.getPlayerId(), listener);
            }
        }

        public void unregisterListener(GoogleApiClient client) {
            synchronized (LOCK) {
                matchListeners.remove(client.player.getPlayerId());
            }
        }
    }

    public static final class InvitationsApi {
        public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
            synchronized (LOCK) {
                invitationListeners.put(client.player.getPlayerId(), listener);
            }
        }

        public void unregisterInvitationListener(GoogleApiClient client) {
            synchronized (LOCK) {
                invitationListeners.remove(client.player.getPlayerId());
            }
        }
    }

    public static final class SnapshotsApi {
        /** A missing snapshot is made empty when create is set, else status 4000. */
        public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean create) {
            synchronized (LOCK) {
                String key = client.player.getPlayerId() + "/" + name;
                if (!snapshots.containsKey(key)) {
                    if (!create) {
                        return new PendingResult<>(new OpenSnapshotResult(new Status(4000), null));
                    }
                    snapshots.put(key, new SnapshotMetadata(client.player.getPlayerId(), name, null, null, System.currentTimeMillis()));
                    snapshotBytes.put(key, new byte[0]);
                }
                return new PendingResult<>(new OpenSnapshotResult(new Status(0),
                        new Snapshot(snapshots.get(key), snapshotBytes.get(key).clone())));
            }
        }

        /** The given snapshot is kept (no conflicts arise in one process). */
        public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, Snapshot snapshot) {
            // conflictId is ignored here, while Play uses it to pick the conflict being resolved.
            commitAndClose(client, snapshot, new SnapshotMetadataChange.Builder().build());
            return open(client, snapshot.getMetadata().getUniqueName(), true);
        }

        /** Stores the bytes, the description and cover if changed, and the time. */
        public PendingResult<SnapshotMetadata> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
            synchronized (LOCK) {
                SnapshotMetadata old = snapshot.getMetadata();
                String key = client.player.getPlayerId() + "/" + old.getUniqueName();
                SnapshotMetadata stored = new SnapshotMetadata(client.player.getPlayerId(), old.getUniqueName(),
                        change.description != null ? change.description : old.description,
                        change.cover != null ? change.cover : old.cover, System.currentTimeMillis());
                try {
                    snapshotBytes.put(key, snapshot.getSnapshotContents().readFully());
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                snapshots.put(key, stored);
                return new PendingResult<>(stored);
            }
        }

        public Intent getSelectSaveIntent(GoogleApiClient client, String title, boolean allowAdd, boolean allowDelete, int max) {
            return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT");
        }
    }

    public static final class AchievementsApi {
        public void increment(GoogleApiClient client, String id, int steps) {
            synchronized (LOCK) {
                String key = client.player.getPlayerId() + "/" + id;
                Integer old = achievementSteps.get(key);
                // Steps just add up here, with no total and no unlock, while Play caps them at the
                // achievement's total and unlocks it when that is reached.
                achievementSteps.put(key, (old == null ? 0 : old) + steps);
            }
        }
        public void unlock(GoogleApiClient client, String id) {
            synchronized (LOCK) {
                achievementsUnlocked.add(client.player.getPlayerId() + "/" + id);
            }
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    public static final class LeaderboardsApi {
        /** The best score per player is kept. */
        public void submitScore(GoogleApiClient client, String id, long score) {
            synchronized (LOCK) {
                String key = client.player.getPlayerId() + "/" + id;
                Long old = bestScores.get(key);
                // A higher score always counts as better here, while a Play leaderboard may be set
                // so that lower scores rank first.
                if (old == null || score > old) {
                    bestScores.put(key, score);
                }
            }
        }

        public Intent getLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    }

    public static final class PlayersApi {
        /** The signed-in player, or null when not connected. */
        public Player getCurrentPlayer(GoogleApiClient client) {
            return client.isConnected() ? client.player : null;
        }
        public String getCurrentPlayerId(GoogleApiClient client) {
            return client.player.getPlayerId();
        }
    }

    /** The saved game as the store holds it (a parcelled SnapshotMetadata comes back through this). */
    public static SnapshotMetadata viewSnapshot(String playerId, String name) {
        synchronized (LOCK) {
            return snapshots.get(playerId + "/" + name);
        }
    }
}
