/*
 * Shows one agent's name next to an online or offline marker and label, chosen by whether that
 * name is in AssistantData.onlineAgents when bind runs. The layout is inflated once, in init. bind
 * can be called again on the same view to refresh it or reuse it for another agent.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.utils.L

class LiveChatAgentOnlineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_item_live_chat_agent_online, this, true)
    }

    fun bind(agentName: String?) {
        findViewById<TextView>(R.id.tvAgentName).text = agentName

        // The status is a snapshot taken at bind time, so later changes to the online list show
        // only after bind is called again.
        val isOnline = AssistantData.onlineAgents.contains(agentName)

        L.d(
            "Bind online status of $agentName. Agent online = $isOnline. Agent list -> ${AssistantData.onlineAgents}"
        )
        // Both branches set the marker background and the label, so a reused view never keeps the
        // previous agent's status.
        if (isOnline) {
            findViewById<View>(R.id.ivOnlineStatus).background =
                ContextCompat.getDrawable(context, R.drawable.bg_agent_online)
            findViewById<TextView>(R.id.tvOnlineStatus).setText(R.string.dias_agent_online)
        } else {
            findViewById<View>(R.id.ivOnlineStatus).background =
                ContextCompat.getDrawable(context, R.drawable.bg_agent_offline)
            findViewById<TextView>(R.id.tvOnlineStatus).setText(R.string.dias_agent_offline)
        }
    }
}
