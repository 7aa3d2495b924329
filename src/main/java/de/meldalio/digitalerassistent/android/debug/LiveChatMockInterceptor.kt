/*
 * Holds canned JSON response bodies for a live-chat backend as raw strings, plus lists that
 * arrange some of them into scripted chat sessions. Each body uses the same envelope: an
 * outputList of outputs carrying actions, followed by vaSessionId, status, isNewSession and
 * version. Twelve of the bodies end with a commandCallback that asks for requestChatEvents with
 * one shared processId, so playing them back in order reads as a polling chat that ends with
 * chatTransferEnded. The Int defaultTimeOut is set before any string that embeds it. The only
 * method, intercept, throws for every request and never calls the chain.
 */
package de.meldalio.digitalerassistent.android.debug

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Implements OkHttp's Interceptor, so a client can register it in its interceptor chain. All
 * fixtures and lists are private vals built once when the instance is created. The strings do not
 * change after construction, and no method here edits them, so every read returns the same text.
 * The one var is counter. Because intercept never calls chain.proceed, a client that registers
 * this interceptor gets an error on every call and sends nothing over the network.
 */
class LiveChatMockInterceptor : Interceptor {

    /**
     * Spliced into every requestChatEvents callback through the string template $defaultTimeOut,
     * so "timeout": $defaultTimeOut becomes "timeout": 5000 in each of those twelve bodies.
     * Changing this one value changes all of them at once. Kotlin runs property initializers in
     * declaration order, so this field must stay above every string that embeds it. The bodies
     * with their own literal timeouts do not follow it: chatEnd and chatTelekomSource use 0, and
     * presentWaiting uses 10000.
     */
    private val defaultTimeOut = 5000

    /**
     * A single commandAuthorize action whose data carries url "/", inside an envelope whose status
     * field is 200. It has no commandCallback, so nothing in it asks for a follow-up poll. It is
     * the only element of httpResponse500Test, even though the 500 body is the separate
     * serverError500 field.
     */
    private val commandAuthorize = """{
        "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [{
                "action": "commandAuthorize",
                "data": {
                    "url": "/"
                }
            }]
        }
        ],
        "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
        "status": 200,
        "isNewSession": false,
        "version": "3.3.17"
    }"""

    /**
     * Has the same outputId and envelope as the chat bodies, but its actions array is empty and
     * its status field is 500. The 500 exists only as a value inside the JSON text. Nothing here
     * sets an HTTP status code. With no actions and no callback, a reader of this body gets no
     * screen change and no request for a next poll.
     */
    private val serverError500 = """{
        "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
            ]
        }
        ],
        "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
        "status": 500,
        "isNewSession": false,
        "version": "3.3.17"
    }"""

    /* Output: chat state "started" with processId
     * Output: requestChatEvents with processId
     */
    private val chatStart = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "started",
                        "processId": "00074aE0A0SM017U",
                        "options": [
                            {
                                "content": "Chat beenden",
                                "correspondingInput": "requestEndChat"
                            }
                        ]
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* -> Presents waiting screen.
    */
    private val presentLiveChatWaiting = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                         "state": "waiting",
                         "processId": "HGF564Dr785",
                         "options": [
                             {
                                "content": "Abbrechen",
                                "correspondingInput": "requestCancelChat"
                             }
                          ],
                           "headlineText": "Bitte einen Moment Geduld",
                           "paragraphs": [
                               {
                                  "content": "Sie werden gleich mit einem Mitarbeiter verbunden."
                                }
                             ]
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""
    /* Presents waiting screen.
     */
    private val presentWaiting = """{
    "outputList": [
      {
        "outputId": "1_100_010",
        "contentVersion": "077",
        "version": 1,
        "actions": [
          {
            "action": "presentWaiting",
            "data": {
              "headlineText": "Bitte einen Moment Geduld",
              "paragraphs": [
                {
                  "content": "Sie haben jetzt einen Leitungs-Reset ausgelöst. Der Vorgang kann einige Minuten dauern!"
                },
                {
                  "content": "Die Internetverbindung wird in Kürze für eine gewisse Zeit unterbrochen sein und sollte dann wieder automatisch hergestellt werden."
                }
              ],
              "options": [
                {
                  "content": "Abbrechen",
                  "correspondingInput": "CANCEL"
                }
              ],
              "processId": "0815"
            }
          },
          {
            "action":"commandCallback",
            "data":{
              "command": "callback",
              "args": {
                "processId": "0815"
              },
              "timeout": 10000
            }
          }
        ]
      }
    ],
     "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
  }
]"""


    /* Output: requestChatEvents with chatId
     */
    private val emptyRequest = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: typing true
     * Output: requestChatEvents with chatId
     */
    private val agentTypingTrue = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentAgentTyping",
                    "data": {
                        "typing": true
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: Text Message from Agent
     * Output: requestChatEvents with chatId
     */
    private val agentResponse = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentSimpleTextAnswer",
                    "data": {
                        "paragraphs": [
                            {
                                "content": "Hallo Kunde, ich bin kurz Mittag machen. Bis gleich?! Ich kann deine Fragen eh nicht beantworten, da ich gemockt bin."
                            }
                        ],
                        "by": "Klaus Bärbel",
                        "source": "agent"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: Text Message from Agent
     * Output: requestChatEvents with chatId
     */
    private val agent2Response = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentSimpleTextAnswer",
                    "data": {
                        "paragraphs": [
                            {
                                "content": "Ich möchte ein Black-Ticket spielen, um unerkannt mit dem Boot auf der Themse zu verschwinden..."
                            }
                        ],
                        "by": "Mister X",
                        "source": "agent"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""
    /**
     * Built like agentResponse and agent2Response: a presentSimpleTextAnswer with one short
     * paragraph, a "by" name and source "agent", followed by the usual requestChatEvents callback
     * at defaultTimeOut. It appears at positions 8 and 14 of mockedLiveChatResponse, each time
     * right after an agentTypingTrue, so the typing indicator comes just before the message.
     */
    private val agent3Response = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentSimpleTextAnswer",
                    "data": {
                        "paragraphs": [
                            {
                                "content": "Alles gut?"
                            }
                        ],
                        "by": "Mister X",
                        "source": "agent"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: isTyping false
     * Output: requestChatEvents with chatId
     */
    private val agentTypingFalse = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentAgentTyping",
                    "data": {
                        "typing": false
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: state with agentName
     * Output: requestChatEvents with chatId
     */
    private val agentJoined = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "ParticipantJoined",
                        "processId": "00074aE0A0SM017U",
                        "agentName": "Klaus Bärbel"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: state with agentName
     * Output: requestChatEvents with chatId
     */
    private val agent2Joined = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "ParticipantJoined",
                        "processId": "00074aE0A0SM017U",
                        "agentName": "Mister X"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""


    /* Output: state with agentName
     * Output: requestChatEvents with chatId
     */
    private val agentLeft = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "ParticipantLeft",
                        "processId": "00074aE0A0SM017U",
                        "agentName": "Klaus Bärbel"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: state with agentName
     * Output: requestChatEvents with chatId
     */
    private val agent2Left = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "ParticipantLeft",
                        "processId": "00074aE0A0SM017U",
                        "agentName": "Mister X"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "requestChatEvents",
                        "timeout": $defaultTimeOut,
                        "args": {
                            "processId": "00074aE0A0SM017U"
                        }
                    }
                }

            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Output: state "ended"
     * Output: commandCallback with command "chatTransferEnded"
     */
    private val chatEnd = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action": "presentLiveChatStateChanged",
                    "data": {
                        "state": "ended",
                        "processId": "00074aE0A0SM017U"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "chatTransferEnded",
                        "timeout": 0,
                        "args": {
                            "processId": "00074aE0A0SM017U",
                            "status": "ended"
                        }
                    }
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /* Welcome text with "Telekom" as system source
     */
    private val chatTelekomSource = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                    "action":"presentSimpleTextAnswer",
                    "data":{
                        "paragraphs":[
                        {
                            "content":"Herzlich willkommen im gemockten Live-Chat. "
                        }
                        ],
                        "by":"Telekom",
                        "source":"system"
                    }
                },
                {
                    "action": "commandCallback",
                    "data": {
                        "command": "chatTransferEnded",
                        "timeout": 0,
                        "args": {
                            "processId": "00074aE0A0SM017U",
                            "status": "ended"
                        }
                    }
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * Unlike every other body, outputList here is an empty object rather than an array of outputs.
     * The body therefore holds no outputs, no actions and no callback, only the envelope fields
     * with status 200. It is the only element of loggerTest.
     */
    private val loggerFakeResponse = """{
    "outputList": {}
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * Contains one commandCloseSession action. Its data holds status "success", resolution "given"
     * and a params object with one key-value pair. This body has no commandCallback, so it
     * schedules no further requestChatEvents poll.
     */
    private val commandCloseSessionSuccess = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                  "action":"commandCloseSession", 
                   "data":{
                      "status": "success",
                      "resolution": "given",
                      "params": {
                        "one_key": "with a value" 
                      }
                   } 
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * Contains one commandWebtrekkTagging action whose data carries a single string under "value".
     * As with the other command-only bodies, there is no callback, so no follow-up poll is
     * requested.
     */
    private val commandWebTrekkTagging = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                  "action":"commandWebtrekkTagging",
                  "data":{
                      "value": "ABC..." 
                  }
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * The only fixture passed through trimIndent. Its text starts with a newline and ends with a
     * line of spaces; trimIndent drops those two blank lines. The closing brace of the first
     * object sits at column 0, so the smallest common indent is 0 and no other line loses leading
     * spaces. The text holds two response objects one after the other. The first has a text
     * answer, a presentMediaList with five media entries typed URL or YOUTUBE, and an
     * askForConfirmation with two options. The second has two presentMediaList actions, one with a
     * DEEPLINK entry.
     */
    private val mediaListExample = """
        { 
   "outputList":[ 
      { 
         "outputId":"25_1_1_0001",
         "version":1,
         "contentVersion":"095",
         "actions":[ 
            { 
               "action":"presentSimpleTextAnswer",
               "data":{ 
                  "paragraphs":[ 
                     { 
                        "content":"Die folgenden Link wurden aus Unterhaltung extrahiert."
                     }
                  ]
               }
            },
            { 
               "action":"presentMediaList",
               "data":{ 
                  "media":[ 
                     { 
                        "type":"URL",
                        "url":"https://www.meldalio.de/dlp/agb/pdf/46131.pdf",
                        "label":"Leistungsbeschreibung MagentaZuhause"
                     },
                     { 
                        "type":"URL",
                        "url":"https://www.meldalio.de/is-bin/INTERSHOP.enfinity/WFS/EKI-PK-Site/de_DE/-/EUR/ViewDSLQuickCheck-Start?wt_mc=ii_sososo_1823_0001_0001_1532417270",
                        "label":"Internet-Geschwindigkeit prüfen"
                     },
                     { 
                        "type":"URL",
                        "url":"https://www.meldalio.de/start/magenta-eins?wt_mc=ii_sososo_1823_0001_0001_1532417265",
                        "label":"Informationen zum MagentaEINS Vorteil"
                     },
                     {"type":"YOUTUBE","url":"KHYKez19P6I","label":"Einrichtung des DSL Anschlusses"},
                     {"type":"URL","url":"https://www.meldalio.de/datenschutz","label":"Datenschutzhinweise"}
                  ]
               }
            }
         ]
      },
      { 
         "outputId":"9100",
         "version":1,
         "contentVersion":"095",
         "actions":[ 
            { 
               "action":"askForConfirmation",
               "data":{ 
                  "question":"Hat Ihnen meine Antwort geholfen?",
                  "options":[ 
                     { 
                        "content":"Ja",
                        "icon":"/content/icons/icon_button_yes.png",
                        "correspondingInput":"Ja"
                     },
                     { 
                        "content":"Nein",
                        "icon":"/content/icons/icon_button_no.png",
                        "correspondingInput":"Nein"
                     }
                  ]
               }
            }
         ]
      }
   ],
   "vaSessionId":"37e868ee-7626-4fca-8b26-aa552c654930",
   "status":200,
   "isNewSession":false,
   "version":"3.3.30"
}
        { 
   "outputList":[ 
      { 
         "outputId":"25_1_0001",
         "version":1,
         "contentVersion":"095",
         "actions":[
            { 
               "action":"presentMediaList",
               "data":{ 
                  "media":[ 
                     { 
                        "type":"DEEPLINK",
                        "url":"tsa://v2/vertraege?login",
                        "label":"Zur Vertragsübersicht"
                     }
                  ],
                  "data":{"media":[{"type":"YOUTUBE","url":"KHYKez19P6I","label":"Einrichtung des DSL Anschlusses"}]}
               }
            },
            { 
               "action":"presentMediaList",
               "data":{ 
                  "media":[ 
                     { 
                        "type":"URL",
                        "url":"https://www.meldalio.de/start/magenta-eins?wt_mc=ii_sososo_1823_0001_0001_1532417265",
                        "label":"Informationen zum MagentaEINS Vorteil"
                     }
                  ]
               }
            },
         ]
      }
    ]
   "vaSessionId":"ce3c178f-c472-4530-9c60-1d24a312bbcb",
   "status":200,
   "isNewSession":false,
   "version":"3.3.30"
    """.trimIndent()

    /**
     * A commandEndIssue action whose sessionTimeout is the string "10000", not a JSON number like
     * the callback timeouts elsewhere. A parser that expects a number there has to convert it.
     * This body is the only element of commandTesting and carries no callback.
     */
    private val commandEndIssue = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                  "action":"commandEndIssue", 
                   "data":{
                      "sessionTimeout": "10000"
                   } 
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * Here status, resolution and params sit directly on the action object next to "action".
     * commandCloseSessionSuccess instead nests these fields under "data". Code that reads action
     * data has to look at the action object itself to find them.
     */
    private val commandReturn = """{
    "outputList": [
        {
            "outputId": "omega.liveChat",
            "contentVersion": "1.0.0",
            "version": 1,
            "actions": [
                {
                  "action":"commandReturn", 
                   "status": "success",
                   "resolution": "given",
                   "params": {
                      "a_key": "and a value" 
                   }
                }
            ]
        }
    ],
    "vaSessionId": "5d35ba21-8773-4870-8bfa-40b8bd950bfa",
    "status": 200,
    "isNewSession": false,
    "version": "3.3.17"
}"""

    /**
     * The only var in the class, so it is the only state that can change after construction. It
     * starts at -1, one below 0, the index of the first element in any of the lists below.
     */
    private var counter = -1

    /**
     * A one-element list. The trailing comma after loggerFakeResponse is allowed by Kotlin and
     * adds no element.
     */
    private val loggerTest = listOf(
        loggerFakeResponse,
    )

    /**
     * Holds only commandAuthorize, whose status field is 200. The status-500 body lives in
     * serverError500, which is not part of this list.
     */
    private val httpResponse500Test = listOf(
        commandAuthorize,
    )

    /**
     * A one-element list holding commandEndIssue, the body whose sessionTimeout is a string.
     */
    private val commandTesting = listOf(
        commandEndIssue,
    )

    /**
     * The longest script, with 36 entries. It opens with chatStart, the waiting screen and the
     * welcome text, then agent one joins, types, answers and leaves, agent two joins, answers,
     * types and leaves, and chatEnd closes it. Runs of emptyRequest stand for polls that bring no
     * news; one run after agent2Response is ten long. The welcome text at position 3 already
     * carries a chatTransferEnded callback with timeout 0, as chatEnd at position 36 does, while
     * every other entry carries requestChatEvents.
     */
    private val mockedLiveChatResponseLong = listOf(
        chatStart,
        presentLiveChatWaiting,
        chatTelekomSource,
        emptyRequest,
        agentJoined,
        emptyRequest,
        agentTypingTrue,
        emptyRequest,
        agentResponse,
        emptyRequest,
        agentTypingTrue,
        emptyRequest,
        agentTypingFalse,
        agentLeft,
        emptyRequest,
        agent2Joined,
        emptyRequest,
        emptyRequest,
        agent2Response,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        agentTypingTrue,
        emptyRequest,
        emptyRequest,
        emptyRequest,
        agentTypingFalse,
        agent2Left,
        chatEnd
    )


    /**
     * A denser script of 18 entries with no empty polls. It starts with chatStart and agentJoined,
     * then an agentTypingTrue before each of six agent messages that cycle through agentResponse,
     * agent2Response and agent3Response. After that come agentTypingFalse, a seventh message,
     * agentLeft and chatEnd. Each entry except the last, chatEnd, ends with a requestChatEvents
     * callback, so a client that follows the callbacks keeps polling until the 18th body.
     */
    private val mockedLiveChatResponse = listOf(
        chatStart,
        agentJoined,
        agentTypingTrue,
        agentResponse,
        agentTypingTrue,
        agent2Response,
        agentTypingTrue,
        agent3Response,
        agentTypingTrue,
        agentResponse,
        agentTypingTrue,
        agent2Response,
        agentTypingTrue,
        agent3Response,
        agentTypingFalse,
        agent2Response,
        agentLeft,
        chatEnd,
    )

    /**
     * A 15-entry script that exercises only the typing indicator: chatStart and agentJoined, then
     * six agentTypingTrue and agentTypingFalse pairs, then chatEnd. It contains no text answers,
     * so any chat message seen while it plays cannot come from this list.
     */
    private val mockedTypingBubble = listOf(
        chatStart,
        agentJoined,
        agentTypingTrue,
        agentTypingFalse,
        agentTypingTrue,
        agentTypingFalse,
        agentTypingTrue,
        agentTypingFalse,
        agentTypingTrue,
        agentTypingFalse,
        agentTypingTrue,
        agentTypingFalse,
        agentTypingTrue,
        agentTypingFalse,
        chatEnd,
    )


    /**
     * Overrides OkHttp's Interceptor.intercept. It never calls chain.proceed and never builds a
     * Response, so no request passes this interceptor and no fixture or list above ever reaches
     * the caller. Every call, with any request, ends in the throw below.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // IllegalAccessError is a java.lang.Error, not an Exception. A catch (e: Exception) or
        // runCatching for IOException around the OkHttp call will not stop it, so it propagates up
        // and can end the calling thread. The message text is the same for every request.
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }}
