/*
 * Unlocks and increments Play Games achievements from the game state held by the GameStateManager
 * singleton and from StatsSettings. attach stores the manager itself as the GamesClientHolder, and
 * every Games.Achievements call uses its API client, so attach has to run before any check reaches
 * such a call; detach drops it. logDuringGame checks the local team's rows and the local player's
 * hand. logEndGame counts the finished game, then runs either the winner checks or the loser
 * checks. Each check takes an offline flag that picks between two sets of achievement ids held as
 * string resources.
 */
package unnamed;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;

public final class AchievementsLogger {

	/**
	 * Set by attach and cleared by detach; it is the same object as the GameStateManager passed to
	 * attach, seen through its GamesClientHolder interface.
	 */
	private GamesClientHolder gamesClient;

	public AchievementsLogger() {
	}

	/**
	 * The passed manager must also implement GamesClientHolder. A failed cast is rethrown as a
	 * ClassCastException whose message names the object that lacked the interface.
	 */
	public final void attach(final GameStateManager gameStateManager) {
		try {
			gamesClient = (GamesClientHolder) gameStateManager;
		} catch (final ClassCastException e) {
			throw new ClassCastException(gameStateManager.toString() + " must implement GamesClientHolder");
		}
	}

	/**
	 * Until attach runs again, any check that reaches a Games.Achievements call has no client to
	 * pass.
	 */
	public final void detach() {
		gamesClient = null;
	}

	/**
	 * Checks the rows the local team owns and the cards in the local player's hand as they stand
	 * at the moment of the call.
	 */
	public final void logDuringGame() {
		log("Achievements logDuringGame Start");
		// GameStateManager's isOfflineGame picks between the offline and the online achievement ids for
		// every check in this call.
		boolean offline = GameStateManager.getInstance().isOfflineGame();

		logCardsInRow(offline);
		logAllSpecial(offline);
	}

	/**
	 * logPlayGames runs for every finished game, ties included; a tie skips every result-based
	 * check. The winner checks also compare the local team with the winning side, so they only
	 * fire when the local team won.
	 */
	public final void logEndGame() {
		log("Achievements logEndGame Start");
		boolean offline = GameStateManager.getInstance().isOfflineGame();

		logPlayGames(offline);
		if(!GameStateManager.getInstance().isTie()) {
			if(GameStateManager.getInstance().isWinner()) {
				logSkunk(offline);
				logInsta(offline);
				logFree(offline);
				logHardWay(offline);
			} else {
				logSkunked(offline);
				logBadLuck(offline);
			}
		}
	}

	private void logAllSpecial(final boolean offline) {
		log("logAllSpecial Start");
		Seat localPlayer = GameStateManager.getInstance().getLocalPlayer();
		int wilds = localPlayer.countHandWilds();
		int pulls = localPlayer.countHandPulls();
		// Fires only when the wild and pull cards in hand add up to exactly 6, such as 4 wild and 2 pull.
		// Totals of 5 or 7 report nothing.
		if (wilds + pulls == 6) {
			String specialString;
			if (offline) {
				specialString = ApplicationTop.getContext().getResources().getString(R.string.bandit_all_special);
				// This is an increment, not an unlock: each qualifying hand adds one step, so
				// calling logDuringGame again with the same hand adds another step.
				Games.Achievements.increment(gamesClient.getApiClient(), specialString, 1);
			} else {
				specialString = ApplicationTop.getContext().getResources().getString(R.string.bandit_all_special_online);
				Games.Achievements.increment(gamesClient.getApiClient(), specialString, 1);
			}
		}
	}

	/**
	 * Adds one step to each of five incremental achievements for every finished game, whatever the
	 * result or the player count. Offline and online games feed separate ids.
	 */
	private void logPlayGames(final boolean offline) {
		String playString;
		String competeString;
		String tourneyString;
		String fourPlayString;
		String twoPlayString;
		log("Play Games Start");

		if (offline) {
			playString = ApplicationTop.getContext().getResources().getString(R.string.play_game);
			competeString = ApplicationTop.getContext().getResources().getString(R.string.compete);
			tourneyString = ApplicationTop.getContext().getResources().getString(R.string.tournament);
			fourPlayString = ApplicationTop.getContext().getResources().getString(R.string.four_player);
			twoPlayString = ApplicationTop.getContext().getResources().getString(R.string.two_player);

			Games.Achievements.increment(gamesClient.getApiClient(), playString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), competeString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), tourneyString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), fourPlayString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), twoPlayString, 1);
		} else {
			playString = ApplicationTop.getContext().getResources().getString(R.string.play_on);
			competeString = ApplicationTop.getContext().getResources().getString(R.string.compete_top);
			tourneyString = ApplicationTop.getContext().getResources().getString(R.string.turned_tourney);
			fourPlayString = ApplicationTop.getContext().getResources().getString(R.string.as_players);
			twoPlayString = ApplicationTop.getContext().getResources().getString(R.string.one_v_one);

			Games.Achievements.increment(gamesClient.getApiClient(), playString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), competeString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), tourneyString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), fourPlayString, 1);
			Games.Achievements.increment(gamesClient.getApiClient(), twoPlayString, 1);
		}

		log("Play Games Complete");
	}

	/**
	 * Only a win by the local team counts. The winner must own exactly 2 rows while the loser owns
	 * 0, so 2 to 0 qualifies and 2 to 1 does not. Offline, an all-human losing side and an
	 * all-computer losing side unlock different ids, and a mixed losing side unlocks neither.
	 * Online, only the all-human case is checked.
	 */
	private void logSkunk(final boolean offline) {
		log("Skunk Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();
		Team loser = GameStateManager.getInstance().getOpposingSide();

		if (winner == local) {
			String skunkString;
			String noBuckString;
			if (offline) {
				if (GameStateManager.getInstance().countRowsOwnedBy(winner) == 2 && GameStateManager.getInstance().countRowsOwnedBy(loser) == 0) {
					if(GameStateManager.getInstance().isSideAllHuman(loser)) {
						skunkString = ApplicationTop.getContext().getResources().getString(R.string.skunker);
						Games.Achievements.unlock(gamesClient.getApiClient(), skunkString);
					}
					if(GameStateManager.getInstance().isSideAllComputer(loser)) {
						noBuckString = ApplicationTop.getContext().getResources().getString(R.string.no_buck);
						Games.Achievements.unlock(gamesClient.getApiClient(), noBuckString);
					}
				}
			} else {
				if (GameStateManager.getInstance().countRowsOwnedBy(winner) == 2 && GameStateManager.getInstance().countRowsOwnedBy(loser) == 0) {
					if(GameStateManager.getInstance().isSideAllHuman(loser)) {
						skunkString = ApplicationTop.getContext().getResources().getString(R.string.skunk_gone);
						Games.Achievements.unlock(gamesClient.getApiClient(), skunkString);
					}
				}
			}
		}

		log("Skunk Complete");
	}

	/**
	 * Mirrors logSkunk for a loss by the local team. It uses the same 2-to-0 row test but looks at
	 * the makeup of the winning side: offline, losing 2 to 0 to an all-human side unlocks the
	 * first id, and to an all-computer side the second.
	 */
	private void logSkunked(final boolean offline) {
		log("Skunked Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();
		Team loser = GameStateManager.getInstance().getOpposingSide();

		if (winner != local) {
			String skunkString;
			String noBuckString;
			if (offline) {
				if (GameStateManager.getInstance().countRowsOwnedBy(winner) == 2 && GameStateManager.getInstance().countRowsOwnedBy(loser) == 0) {
					if (GameStateManager.getInstance().isSideAllHuman(winner)) {
						skunkString = ApplicationTop.getContext().getResources().getString(R.string.skunkee);
						Games.Achievements.unlock(gamesClient.getApiClient(), skunkString);
					}
					if (GameStateManager.getInstance().isSideAllComputer(winner)) {
						noBuckString = ApplicationTop.getContext().getResources().getString(R.string.scored_on);
						Games.Achievements.unlock(gamesClient.getApiClient(), noBuckString);
					}
				}
			} else {
				if (GameStateManager.getInstance().countRowsOwnedBy(winner) == 2 && GameStateManager.getInstance().countRowsOwnedBy(loser) == 0) {
					if (GameStateManager.getInstance().isSideAllHuman(winner)) {
						skunkString = ApplicationTop.getContext().getResources().getString(R.string.skunked);
						Games.Achievements.unlock(gamesClient.getApiClient(), skunkString);
					}
				}
			}
		}

		log("Skunked Complete");
	}

	/**
	 * Checks only while the local team owns exactly 2 rows; with any other count both flags stay
	 * false and nothing unlocks.
	 */
	private void logCardsInRow(final boolean offline) {
		log("Cards In Row Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		FixedStoneRow[] cells = GameStateManager.getInstance().getRowsOwnedBy(local);

		boolean low = false;
		boolean high = false;

		if (cells.length == 2) {
			high = true;
			// high starts true and can only be cleared; low starts false and can only be set, so
			// both can end true. Traced: with a game total of 15 and rows at 8 and 12 moves,
			// neither branch matches, so only high unlocks. With a game total of 9 and rows at 5
			// and 9, both rows set low and high stays true, so both unlock. With a game total of
			// 20, the first row clears high and nothing unlocks.
			for (FixedStoneRow cell : cells) {
				if (cell.totalMoves <= 10 && GameStateManager.getInstance().getTotalMoves() <= 10) {
					low = true;
				} else if (cell.totalMoves > 20 || GameStateManager.getInstance().getTotalMoves() >= 20) {
					high = false;
				}
			}
		}

		if (offline) {
			if (low) {
				String lowLimboString = ApplicationTop.getContext().getResources().getString(R.string.under_ten);
				Games.Achievements.unlock(gamesClient.getApiClient(), lowLimboString);
			}
			if (high) {
				String highLimboString = ApplicationTop.getContext().getResources().getString(R.string.timber_limbo);
				Games.Achievements.unlock(gamesClient.getApiClient(), highLimboString);
			}
		} else {
			if (low) {
				String lowLimboString = ApplicationTop.getContext().getResources().getString(R.string.skirt_disaster);
				Games.Achievements.unlock(gamesClient.getApiClient(), lowLimboString);
			}
			if (high) {
				String highLimboString = ApplicationTop.getContext().getResources().getString(R.string.limbo_line);
				Games.Achievements.unlock(gamesClient.getApiClient(), highLimboString);
			}
		}

		log("Cards In Row Complete");
	}

	/**
	 * Requires the local team to be the winner, holding exactly 2 rows with equal totalMoves, for
	 * example 7 and 7. Rows at 7 and 8, or a win with 1 or 3 rows, unlock nothing.
	 */
	private void logInsta(final boolean offline) {
		log("Insta Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();
		FixedStoneRow[] cells = GameStateManager.getInstance().getRowsOwnedBy(winner);

		boolean insta = false;

		if (cells.length == 2 && local == winner) {
			if(cells[0].totalMoves == cells[1].totalMoves) {
				insta = true;
			}
		}

		if(insta) {
			String instaString;
			if (offline) {
				instaString = ApplicationTop.getContext().getResources().getString(R.string.no_risk_taker);
				Games.Achievements.unlock(gamesClient.getApiClient(), instaString);
			} else {
				instaString = ApplicationTop.getContext().getResources().getString(R.string.no_risks);
				Games.Achievements.unlock(gamesClient.getApiClient(), instaString);
			}
		}
		log("Insta Complete");
	}

	private void logFree(final boolean offline) {
		log("Free Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();
		FixedStoneRow[] cells = GameStateManager.getInstance().getRowsOwnedBy(winner);

		boolean free = false;
		int countFree = 0;

		// The flag only records that the local team won with exactly 2 rows. The id is chosen by
		// how many of those rows report isFree: 2 free unlocks the first id, 0 unlocks the second,
		// and exactly 1 unlocks neither.
		if (cells.length == 2 && local == winner) {
			for (FixedStoneRow cell : cells) {
				if (cell.isFree()) {
					countFree++;
				}
			}
			free = true;
		}

		if(free) {
			String pennyPincherString;
			String moneyGrubberString;
			if (offline) {
				if(countFree == 2) {
					pennyPincherString = ApplicationTop.getContext().getResources().getString(R.string.penny_pincher);
					Games.Achievements.unlock(gamesClient.getApiClient(), pennyPincherString);
				}
				if(countFree == 0) {
					moneyGrubberString = ApplicationTop.getContext().getResources().getString(R.string.money_grubber);
					Games.Achievements.unlock(gamesClient.getApiClient(), moneyGrubberString);
				}
			} else {
				if(countFree == 2) {
					pennyPincherString = ApplicationTop.getContext().getResources().getString(R.string.lean_money);
					Games.Achievements.unlock(gamesClient.getApiClient(), pennyPincherString);
				}
				if(countFree == 0) {
					moneyGrubberString = ApplicationTop.getContext().getResources().getString(R.string.free_loader);
					Games.Achievements.unlock(gamesClient.getApiClient(), moneyGrubberString);
				}
			}
		}

		log("Free Complete");
	}

	/**
	 * Unlocks when the local team won and no player on the winning side reports hasScoredMove. If
	 * getPlayersWithSide returns an empty array, the loop never sets scored and the achievement
	 * unlocks.
	 */
	private void logHardWay(final boolean offline) {
		log("Hard Way Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();
		Seat[] players = GameStateManager.getInstance().getPlayersWithSide(winner);

		boolean hardWay = false;

		if (local == winner) {
			boolean scored = false;
			for (Seat player : players) {
				if (player.hasScoredMove()) {
					scored = true;
				}
			}
			if (!scored) {
				hardWay = true;
			}
		}

		if(hardWay) {
			String hardString;
			String tenPinString;
			if (offline) {
				hardString = ApplicationTop.getContext().getResources().getString(R.string.doing_hard_way);
				Games.Achievements.unlock(gamesClient.getApiClient(), hardString);
			} else {
				tenPinString = ApplicationTop.getContext().getResources().getString(R.string.ten_pin);
				Games.Achievements.unlock(gamesClient.getApiClient(), tenPinString);
			}
		}

		log("Hard Way Complete");
	}

	/**
	 * Runs only when the local team lost, reading the current loss streak from StatsSettings for
	 * offline or online play. The thresholds are separate ifs, not else-ifs, so the tiers stack: a
	 * streak of 5 unlocks the 3 and 5 tiers, 10 or more unlocks all three, and 2 unlocks none.
	 */
	private void logBadLuck(final boolean offline) {
		log("Bad Luck Start");
		Team local = GameStateManager.getInstance().getLocalPlayer().team;
		Team winner = GameStateManager.getInstance().getWinningSide();

		if(local != winner) {
			long streak;

			if (offline) {
				streak = StatsSettings.getLocalCurrentLossStreak();
				String badLuckString;
				if(streak >= 3) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.bad_luck);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}
				if(streak >= 5) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.bad_break);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}
				if(streak >= 10) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.ill_fated);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}

			} else {
				streak = StatsSettings.getOnlineCurrentLossStreak();
				String badLuckString;
				if(streak >= 3) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.cant_help_it);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}
				if(streak >= 5) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.to_bad);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}
				if(streak >= 10) {
					badLuckString = ApplicationTop.getContext().getResources().getString(R.string.epic_fail);
					Games.Achievements.unlock(gamesClient.getApiClient(), badLuckString);
				}
			}
		}
		log("Bad Luck Complete");
	}

	/**
	 * Every message from this class shares the verbose tag AchievementsSave.
	 */
	private void log(final String msg) {
		Logger.verbose("AchievementsSave", msg);
	}

}
