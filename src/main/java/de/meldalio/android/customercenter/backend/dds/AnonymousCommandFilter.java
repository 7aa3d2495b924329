/*
 * Decides whether a backend command may be scheduled for the current login state by matching the
 * command's simple class name against two fixed allow-lists, which the static initializers fill
 * once. When no anonymous user is logged in, every command is allowed. An anonymous user may run
 * commands on the anonymous list. If a SIM card user is also logged in, commands on the SIM list
 * are allowed too. isCommandForSimUser applies the SIM list check by itself.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.dds.commands.EndChatCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetChannelInfosCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetConsumptionAndPassOffersWithoutLoginCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetDiscoveryCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetEditorialContentCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetExternalContentAndSSOCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetTeasersCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostAnonymousLoginCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostBuyPassCommand;
import de.meldalio.android.customercenter.backend.dds.commands.RefreshCommand;
import de.meldalio.android.customercenter.backend.dds.commands.RegisterChannelCommand;
import de.meldalio.android.customercenter.backend.dds.commands.SendMessageCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StartChatCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StartTypingCommand;
import de.meldalio.android.customercenter.backend.dds.commands.StopTypingCommand;
import de.meldalio.android.customercenter.backend.dds.commands.VoucherRechargeCommand;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;

import java.util.ArrayList;
import java.util.List;

public class AnonymousCommandFilter {

    /**
     * Matching is by simple name, so a different class with the same simple name in another
     * package would also match.
     */
    private static final List<String> anonymousRequests = new ArrayList<>();
    private static final List<String> simCardRequests;

    static {
        anonymousRequests.add(GetDiscoveryCommand.class.getSimpleName());
        anonymousRequests.add(PostAnonymousLoginCommand.class.getSimpleName());
        anonymousRequests.add(RegisterChannelCommand.class.getSimpleName());
        anonymousRequests.add(GetChannelInfosCommand.class.getSimpleName());
        anonymousRequests.add(StartChatCommand.class.getSimpleName());
        anonymousRequests.add(EndChatCommand.class.getSimpleName());
        anonymousRequests.add(StartTypingCommand.class.getSimpleName());
        anonymousRequests.add(StopTypingCommand.class.getSimpleName());
        anonymousRequests.add(RefreshCommand.class.getSimpleName());
        anonymousRequests.add(SendMessageCommand.class.getSimpleName());
        anonymousRequests.add(GetExternalContentAndSSOCommand.class.getSimpleName());
        anonymousRequests.add(GetEditorialContentCommand.class.getSimpleName());
        anonymousRequests.add(VoucherRechargeCommand.class.getSimpleName());
        anonymousRequests.add(GetTeasersCommand.class.getSimpleName());
    }

    static {
        simCardRequests = new ArrayList<>();
        simCardRequests.add(GetConsumptionAndPassOffersWithoutLoginCommand.class.getSimpleName());
        simCardRequests.add(PostBuyPassCommand.class.getSimpleName());
        // VoucherRechargeCommand is on both lists, so it passes the anonymous check and also
        // counts as a SIM command for isCommandForSimUser.
        simCardRequests.add(VoucherRechargeCommand.class.getSimpleName());
    }

    /**
     * By operator precedence this evaluates as A || ((B && C) || D). For example, an anonymous
     * user without a SIM login gets false for PostBuyPassCommand but true for
     * VoucherRechargeCommand, through the anonymous list.
     */
    public static boolean commandScheduleAllowed(BackendCommand command) {
        return !TbsLoginModel.anonymousUserLoggedIn() ||
                (SimcardLoginModel.simcardUserLoggedIn() && simcardRequestPossible(command) ||
                        anonymousRequestPossible(command));
    }

    /**
     * The result depends only on the command's class, not on whether a SIM user is logged in.
     */
    public static boolean isCommandForSimUser(BackendCommand command) {
        return simcardRequestPossible(command);
    }

    private static boolean anonymousRequestPossible(BackendCommand command) {
        // The check uses the runtime class, so a subclass of a listed command is matched only if
        // its own simple name is on the list.
        return anonymousRequests.contains(command.getClass().getSimpleName());
    }

    private static boolean simcardRequestPossible(BackendCommand command) {
        return simCardRequests.contains(command.getClass().getSimpleName());
    }

}
