/*
 * Maps each deep-link target to an action. Each target's code checks the login state and any
 * required server data, then posts a navigation, overlay or browser event on the default EventBus
 * rather than opening screens itself. Each constant overrides execute and may override
 * checkForMaintenance, needsNetwork or initialize; the base methods supply the defaults. Link
 * arguments arrive through the public params map that each constant owns. Because a constant is a
 * single shared instance, whatever is in that map stays there between uses and must be filled
 * before execute or checkForMaintenance reads it. The result of execute is LOGIN_REQUIRED,
 * WAITING_FOR_DATA, FAILED or SUCCESS.
 */
package de.meldalio.android.customercenter.application;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.bankdata.view.BankDataContractsFragment;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchMoreMenuItemEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.OverlayEvent;
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchDslMenuEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.KekStatusModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.ui.activities.CheckInitialDeeplinkRequest;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.CallForwardingFragment;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.KekRequestFragment;
import de.meldalio.android.customercenter.view.PhotoHelpAcquireSessionFragment;
import de.meldalio.android.customercenter.view.PrivacyInformationFragment;
import de.meldalio.android.customercenter.view.PrivacySettingsFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.view.WeCareLandingFragment;
import de.meldalio.android.customercenter.view.dslhilfe.LandingpageFragment;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constant is a singleton, so any state it touches, its own params map or the static models
 * it sets, carries over to the next time the same target runs.
 */
public enum DeepLinkV2
    {
    /**
     * Uses every default: execute returns FAILED, checkForMaintenance returns an empty array and
     * needsNetwork returns true.
     */
    error               (),
    anrufweiterleitung  ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // These modes replace the base method's empty array for this target. They cover the
            // general, fixed-line and call-forwarding cases.
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    MaintenanceMode.FIXEDLINE,
                    MaintenanceMode.CALLFORWARDING
                    };
            return modes;
            }
        

        // Has no @Override annotation but still overrides the base execute through its matching
        // signature. The checks run in a fixed order: login, then complete contract data, then
        // presence of a fixed-line contract, and only then the screen launch.
        public DeepLinkV2Result execute()
            {
            // An anonymous session stops here, before contract data is read, because that data
            // belongs to a logged-in customer.
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            // The cast assumes the contracts model stores an UpdateContractsEvent; any other
            // stored type throws ClassCastException here.
            UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();
            
            // Both a missing server answer and a partial response return WAITING_FOR_DATA, and
            // nothing is posted, so the caller can run execute again once the full contract list
            // has arrived.
            if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }
            
            List<ContractType> contracts = contractsEvent.contractsList;
            
            // A customer whose complete contract list has no fixed-line contract gets FAILED,
            // because the call-forwarding screen is only launched for fixed-line contracts.
            if (!ContractUtil.containsFixline(contracts))
                {
                return DeepLinkV2Result.FAILED;
                }
            
            LaunchContentFragmentEvent launchCallForwarding = new LaunchContentFragmentEvent(CallForwardingFragment.newInstance(false));
            EventBus.getDefault().post(launchCallForwarding);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    auftraege ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // Adds order-specific modes for the general, fixed-line and mobile cases on top of
            // GENERAL.
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    MaintenanceMode.ORDERS_GENERAL,
                    MaintenanceMode.ORDERS_FIXEDLINE,
                    MaintenanceMode.ORDERS_MOBILE
                    };
            
            return modes;
            }
        
        // Checks only the login; unlike anrufweiterleitung, it reads no contract data and can
        // never return WAITING_FOR_DATA or FAILED.
        public DeepLinkV2Result execute()
            {
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            // Opens the orders entry through the menu-item event, not by building a fragment
            // directly.
            LaunchMoreMenuItemEvent launchOrders = new LaunchMoreMenuItemEvent(MoreMenuItem.ORDERS);
            EventBus.getDefault().post(launchOrders);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    bankverbindung_aendern  ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // Adds the bank-data modes for the general, mobile and fixed-line cases on top of
            // GENERAL.
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    MaintenanceMode.BANKDATA_GENERAL,
                    MaintenanceMode.BANKDATA_MOBILE,
                    MaintenanceMode.BANKDATA_FIXEDLINE
                    };
    
            return modes;
            }
        
            // Overrides the base execute without the annotation. Any logged-in user reaches the
            // bank-data screen, and no contract check is made.
            public DeepLinkV2Result execute()
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
    
                LaunchContentFragmentEvent launchBankData = new LaunchContentFragmentEvent(BankDataContractsFragment.newInstance(false, true));
                EventBus.getDefault().post(launchBankData);
                
                return DeepLinkV2Result.SUCCESS;
                }
            },
    datenschutzhinweise     ()
                {
                @Override
                public DeepLinkV2Result execute()
                    {
                    // Shown as an overlay and open to anonymous users. This target keeps the
                    // default network requirement and has no maintenance modes.
                    OverlayEvent showPrivacyInformation =
                            new OverlayEvent(PrivacyInformationFragment.Companion.newInstance(true), true, false);
                    EventBus.getDefault().post(showPrivacyInformation);
                    
                    return DeepLinkV2Result.SUCCESS;
                    }
                },
    
    digitalerassistent      ()
        {
        // The login check is opt-in: it runs only when the link carries a "login" key, and the
        // key's value is ignored.
        public DeepLinkV2Result execute()
            {
            if (params.containsKey("login"))
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                }

            // Builds a copy so that removing "login" leaves the shared params map untouched for
            // later reads.
            Map<String, String> digitalAssistantParams = new HashMap<String, String>();

            digitalAssistantParams.putAll(params);
            digitalAssistantParams.remove("login");

            // Example: params {login=x, topic=y} become {topic=y}, and the assistant starts with
            // that map. Params {login=x} become empty, and the no-argument event is posted
            // instead.
            if (digitalAssistantParams.size() > 0)
                {
                EventBus.getDefault().post(new StartDigitalAssistantEvent(digitalAssistantParams));
                }
            else
                {
                EventBus.getDefault().post(new StartDigitalAssistantEvent());
                }
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    dslh_migration ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Records a tracking view and posts no navigation event, yet still reports SUCCESS.
            App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.dl.app-migration");
            return DeepLinkV2Result.SUCCESS;
            }
        },
    
    einstellungen   ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Settings open without any login check.
            LaunchMoreMenuItemEvent launchSettings = new LaunchMoreMenuItemEvent(MoreMenuItem.SETTINGS);
            EventBus.getDefault().post(launchSettings);
            
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            // Returns false because opening the settings entry needs no server data here.
            return false;
            }
        },
    einstellungen_datenschutz ()
                    {
                    @Override
                    public DeepLinkV2Result execute()
                        {
                        // Like datenschutzhinweise, it uses an overlay with no login check, and
                        // the same flags are passed to OverlayEvent.
                        OverlayEvent overlayEvent =
                                new OverlayEvent(PrivacySettingsFragment.Companion.newInstance(true), true, false);
                        EventBus.getDefault().post(overlayEvent);
                        
                        return DeepLinkV2Result.SUCCESS;
                        }
                    },
    empfehlungen    ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // As in digitalerassistent, login is required only when a "login" key is present.
            if (params.containsKey("login"))
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                }

            // tags is null when the link has no "tags" key. The equals call below is on the
            // literal, so a null never throws, and null is passed on to the menu event as is.
            String tags = params.get("tags");
            
            // Only the exact tag "KEK40" sets the renew flag and zeroes the stored timestamp. Both
            // happen before the recommendations event is posted.
            if ("KEK40".equals(tags))
                {
                KekStatusModel.setKekRenew(true);
                SharedPreferencesModel.setKek40Timestamp(0L);
                }
            
            LaunchMoreMenuItemEvent launchRecommendations = new LaunchMoreMenuItemEvent(MoreMenuItem.RECOMMENDATIONS, tags);
            EventBus.getDefault().post(launchRecommendations);
            
            // Set after the event is posted, on every successful run, whatever the tags were.
            App.getModule().setD360PresentationsTemporarilyDisabled(true);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    fotohilfe       ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // webcode is null if the link has no "webcode" key. It is passed to the fragment
            // unchecked, and the result is SUCCESS either way.
            String webcode = params.get("webcode");
            EventBus.getDefault().post(new LaunchContentFragmentEvent(PhotoHelpAcquireSessionFragment.newInstance(webcode)));
            return DeepLinkV2Result.SUCCESS;
            }
        },
    geraete_service ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Opens the device-service entry in the web browser with no login check; only the
            // GENERAL maintenance mode applies.
            WebBrowserStartEvent startDeviceService = new WebBrowserStartEvent(WebBrowserStartPoint.DEVICE_SERVICE);
            EventBus.getDefault().post(startDeviceService);
            
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };
            
            return modes;
            }
        },
    guthaben_aufladen ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // The first constructor argument is passed as null; the event's meaning for the three
            // values is not visible here.
            EventBus.getDefault().post(new LaunchVoucherRechargeSelectionFragmentEvent(null, false, true));
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    hilfe ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Switches the main tab bar to the help tab instead of pushing a fragment.
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.HELP));
            
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },
    internet_zuhause ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Opens the home-internet menu entry with no login check and without requiring the
            // network.
            EventBus.getDefault().post(new LaunchMoreMenuItemEvent(MoreMenuItem.INTERNET_AT_HOME));
            
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },
    impressum ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Opens the legal-information menu entry; no login check is made and the network flag
            // is false.
            EventBus.getDefault().post(new LaunchMoreMenuItemEvent(MoreMenuItem.LEGAL_INFORMATION));
            
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },
    kek_abgabe      ()
        {
            // Overrides the base method without the annotation and reports only GENERAL.
            public MaintenanceMode[] checkForMaintenance()
            {
                MaintenanceMode[] modes =
                        {
                        MaintenanceMode.GENERAL,
                        };
                
                return modes;
            }
            
            @Override
            public DeepLinkV2Result execute()
                {
                // Unlike the targets that check for a "login" key, this one always requires a
                // logged-in user.
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                
                KekRequestFragment fragment = KekRequestFragment.newInstance();
                
                EventBus.getDefault().post(new LaunchContentFragmentEvent(fragment));
                
                return DeepLinkV2Result.SUCCESS;
                }
        },
    magentatvbox_einrichten ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // The shared SetupManager is reset first, so state from an earlier setup flow cannot
            // leak into this one. The reset also happens when the link is then rejected with
            // FAILED.
            SetupManager.getInstance().reset();
            SetupManager.ParamType paramType = SetupManager.ParamType.getType(params);
            
            // Only the packaging parameter type is accepted. Any other type returned by getType,
            // including unknown, gives FAILED with no screen shown.
            if (paramType == SetupManager.ParamType.packaging)
                {
                LaunchContentFragmentEvent launchPackaging =
                        new LaunchContentFragmentEvent(LandingpageFragment.newInstance(paramType, SetupManager.SetupType.magentatv, true));
                EventBus.getDefault().post(launchPackaging);
                return DeepLinkV2Result.SUCCESS;
                }
            
            return DeepLinkV2Result.FAILED;
            }
        },
    meine_services  ()
                {
                @Override
                public DeepLinkV2Result execute()
                    {
                    // The optional login check applies, as it does for the other targets that
                    // accept a "login" key.
                    if (params.containsKey("login"))
                        {
                        if (TbsLoginModel.anonymousUserLoggedIn())
                            {
                            return DeepLinkV2Result.LOGIN_REQUIRED;
                            }
                        }

                    // Pushes the more-tab fragment as content instead of switching tabs. The
                    // network flag is false.
                    EventBus.getDefault().post(new LaunchContentFragmentEvent(TabbarMoreFragment.newInstance(false)));
                    
                    return DeepLinkV2Result.SUCCESS;
                    }
                
                @Override
                public boolean needsNetwork()
                    {
                    return false;
                    }
                },
    meldungen       ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            if (params.containsKey("login"))
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                }

            // tags may be null when absent and is forwarded unchanged to the messages entry.
            String tags = params.get("tags");
            LaunchMoreMenuItemEvent launchMessages = new LaunchMoreMenuItemEvent(MoreMenuItem.MESSAGES, tags);
            EventBus.getDefault().post(launchMessages);
            
            // As in empfehlungen, presentations are disabled after the event is posted.
            App.getModule().setD360PresentationsTemporarilyDisabled(true);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    mesh_einrichten ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // There is no reset and no check of the parameter type here. Whatever getType returns,
            // unknown included, goes to the landing page, and the result is always SUCCESS.
            SetupManager.ParamType paramType = SetupManager.ParamType.getType(params);
            
            // The device type is stored on the shared SetupManager before the landing page event
            // is posted, so the page can read it when it is built.
            SetupManager.getInstance().setDeviceType(SetupItem.DeviceType.SPEED_HOME_WIFI);
            
            LaunchContentFragmentEvent launchPackaging =
                    new LaunchContentFragmentEvent(
                            LandingpageFragment.newInstance(paramType, SetupManager.SetupType.speedhomewifi, true));
            EventBus.getDefault().post(launchPackaging);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    optionen_buchen ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // Adds MOBILE on top of GENERAL.
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    MaintenanceMode.MOBILE,
                    };
            
            return modes;
            }
        
        @Override
        public DeepLinkV2Result execute()
            {
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            // The same cast and completeness gate as anrufweiterleitung: a missing or partial
            // answer returns WAITING_FOR_DATA.
            UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();
            
            if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }
            
            List<ContractType> contracts = contractsEvent.contractsList;
            
            // A contract-partner contract must be present; without one the result is FAILED and no
            // browser opens.
            if (!ContractUtil.containsContractPartner(contracts))
                {
                return DeepLinkV2Result.FAILED;
                }
            
            EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_OPTIONS_BOOKING));
            return DeepLinkV2Result.SUCCESS;
            }
        },
    
    rechnungen      ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // Any "noMaintenanceCheck" key, whatever its value, returns an empty array, so no
            // maintenance mode applies to this link.
            if (params.containsKey("noMaintenanceCheck"))
                {
                return new MaintenanceMode[0];
                }
            else
                {
                // Without that key, the invoice modes for the general, mobile and fixed-line cases
                // are reported on top of GENERAL.
                MaintenanceMode[] modes =
                        {
                        MaintenanceMode.GENERAL,
                        MaintenanceMode.INVOICES_GENERAL,
                        MaintenanceMode.INVOICES_MOBILE,
                        MaintenanceMode.INVOICES_FIXEDLINE
                        };
    
                return modes;
                }
            }
        
        @Override
        public DeepLinkV2Result execute()
            {
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();
            
            if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }
            
            List<ContractType> contracts = contractsEvent.contractsList;
            
            // Returns FAILED only when the list has neither a fixed-line nor a postpaid contract;
            // one of the two is enough to open the invoices.
            if (!ContractUtil.containsFixline(contracts) && !ContractUtil.containsPostpaid(contracts))
                {
                return DeepLinkV2Result.FAILED;
                }
            
            EventBus.getDefault().post(new LaunchContentFragmentEvent(new InvoiceOverviewFragment()));
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    router_einrichten ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Declared apart from its assignment so that the reset on the next line runs before
            // the parameters are read.
            SetupManager.ParamType paramType;
            SetupManager.getInstance().reset();
            paramType = SetupManager.ParamType.getType(params);
            // An unknown type gives FAILED, and the reset has already happened by then.
            if (paramType == SetupManager.ParamType.unknown)
                {
                return DeepLinkV2Result.FAILED;
                }
            else if (paramType == SetupManager.ParamType.router)
                {
                // The lookup key is the constant's name, "router", so the router model is read
                // from the "router" parameter.
                RouterManager.RouterModel router = RouterManager.RouterModel.getRouterModel(params.get(SetupManager.ParamType.router.name()));
                
                // Stores the router model together with its default device on the shared manager.
                // Parameter types other than router and unknown skip this and go straight to the
                // landing page.
                SetupManager.getInstance().getRouterManager().setRouterModelWithDefaultDevice(router);
                }
            LaunchContentFragmentEvent launchPackaging =
                    new LaunchContentFragmentEvent(LandingpageFragment.newInstance(paramType, SetupManager.SetupType.router, true));
            EventBus.getDefault().post(launchPackaging);
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    shop            ()
                        {
                        @Override
                        public DeepLinkV2Result execute()
                            {
                            // Switches to the shop tab. There is no login check, and the default
                            // network requirement is kept.
                            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.SHOP));
                            
                            return DeepLinkV2Result.SUCCESS;
                            }
                        
                        },
    shopfinder      ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };
            
            return modes;
            }
        
            // Overrides the base execute without the annotation and opens the shop finder in the
            // browser for any user.
            public DeepLinkV2Result execute()
                {
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SHOPFINDER));
                return DeepLinkV2Result.SUCCESS;
                }
            },
    speedtest       ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // The speed-test menu event is posted before the view is tracked. The network flag is
            // false.
            EventBus.getDefault().post(new LaunchDslMenuEvent(DslMenuViewModel.DslServicesId.SPEEDTEST));
            App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.dl.speedtest");
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },
    start           ()
                    {
                    @Override
                    public DeepLinkV2Result execute()
                        {
                        // The optional login check runs before the opt-in step, so an anonymous
                        // user with "login" set never reaches it.
                        if (params.containsKey("login"))
                            {
                            if (TbsLoginModel.anonymousUserLoggedIn())
                                {
                                return DeepLinkV2Result.LOGIN_REQUIRED;
                                }
                            }

                        // A present "optIn" key, whatever its value, sends the pixel and then
                        // decides where navigation goes.
                        if (params.containsKey("optIn"))
                            {
                            StartupUtil.Companion.sendMonthlyUAUPixel();
                            DeepLinkManager manager = DeepLinkManager.getInstance(App.getInstance().getApplicationContext());
                            // If a first deep link is stored, CheckInitialDeeplinkRequest is
                            // posted so that link is handled. Otherwise the consumption screen is
                            // launched and the current fragment is destroyed.
                            if (manager.hasFirstDeepLinkUriWrapper())
                                {
                                EventBus.getDefault().post(new CheckInitialDeeplinkRequest(false));
                                }
                            else
                                {
                                EventBus.getDefault().post(new LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, true));
                                StartupUtil.Companion.hardDestroyCurrentFragment();
                                }
                            }
                        
                        // Runs on every pass that gets past the login check, with or without
                        // "optIn", and records the current version as the data-security hint
                        // version.
                        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());

                        return DeepLinkV2Result.SUCCESS;
                        }
                    
                    @Override
                    public void initialize()
                        {
                        loadSetupForTestautomation();
                        }
                    
                    private void loadSetupForTestautomation()
                        {
                        }
                    
                    @Override
                    public boolean needsNetwork()
                        {
                        return false;
                        }
                    },
    stoerung        ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            if (params.containsKey("login"))
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                }

            EventBus.getDefault().post(new LaunchMoreMenuItemEvent(MoreMenuItem.TROUBLESHOOTING));
            
            return DeepLinkV2Result.SUCCESS;
            }
        },

    telefonbucheintraege    ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };
            
            return modes;
            }
        
            // Overrides the base execute without the annotation. It always requires login and then
            // opens the phone-book page in the browser.
            public DeepLinkV2Result execute()
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MANAGE_PHONE_BOOK_ENTRY));
                
                return DeepLinkV2Result.SUCCESS;
                }
            },
    umzug                   ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };
            
            return modes;
            }
        
            // Overrides the base execute without the annotation. It uses the same login, data and
            // contract gates as rechnungen, and then opens the relocation page in the browser.
            public DeepLinkV2Result execute()
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                
                UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();
                
                if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                    {
                    return DeepLinkV2Result.WAITING_FOR_DATA;
                    }
                
                List<ContractType> contracts = contractsEvent.contractsList;
                
                // Either a fixed-line or a postpaid contract is enough; FAILED only when both are
                // missing.
                if (!ContractUtil.containsFixline(contracts) && !ContractUtil.containsPostpaid(contracts))
                    {
                    return DeepLinkV2Result.FAILED;
                    }
                
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.RELOCATION));
                return DeepLinkV2Result.SUCCESS;
                }
            },
    velti_landing   ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };
            
            return modes;
            }
        
        @Override
        public DeepLinkV2Result execute()
            {
            if (params.containsKey("login"))
                {
                if (TbsLoginModel.anonymousUserLoggedIn())
                    {
                    return DeepLinkV2Result.LOGIN_REQUIRED;
                    }
                }
            
            // This assignment changes a field on the shared GAMIFICATION start point, and the
            // value stays until the next assignment. Setting it on every run makes it match the
            // current link: true when "login" was present, false otherwise.
            WebBrowserStartPoint.GAMIFICATION.useWebSSO = params.containsKey("login");
            EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.GAMIFICATION));
            
            return DeepLinkV2Result.SUCCESS;
            }
        },
    verbrauch       ()
        {
        @Override
        public DeepLinkV2Result execute()
            {
            // Always requires login.
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }
            // Presentations are disabled before the start tab opens. This is the opposite order
            // from empfehlungen and meldungen, which post their event first.
            App.getModule().setD360PresentationsTemporarilyDisabled(true);
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
            return DeepLinkV2Result.SUCCESS;
            }
        
        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },
    vertraege       ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.GENERAL,
                    };

            return modes;
            }

        @Override
        public DeepLinkV2Result execute()
            {
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            // Two gates apply before the contracts entry opens: complete contract data, then an
            // invoice overview answer. Either gate can return WAITING_FOR_DATA.
            UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();

            if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }

            UpdateInvoiceOverviewEvent invoiceOverviewEvent = (UpdateInvoiceOverviewEvent) InvoiceOverviewModel.getLatestData();

            // Only the server answer is checked for the invoice overview; it has no
            // partial-response check like the one on the contracts.
            if (!invoiceOverviewEvent.answerReceivedFromServer)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }

            // No contract-type check is made, so any logged-in user with loaded data gets SUCCESS.
            LaunchMoreMenuItemEvent launchContractsEvent = new LaunchMoreMenuItemEvent(MoreMenuItem.CONTRACTS);
            EventBus.getDefault().post(launchContractsEvent);

            return DeepLinkV2Result.SUCCESS;
            }

        @Override
        public boolean needsNetwork()
            {
            return false;
            }
        },

    vertrag_verlaengern ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            MaintenanceMode[] modes =
                    {
                            MaintenanceMode.GENERAL,
                    };

            return modes;
            }

        @Override
        public DeepLinkV2Result execute()
            {
            if (TbsLoginModel.anonymousUserLoggedIn())
                {
                return DeepLinkV2Result.LOGIN_REQUIRED;
                }

            UpdateContractsEvent contractsEvent = (UpdateContractsEvent) ContractsModel.getLatestData();

            if (!contractsEvent.answerReceivedFromServer || contractsEvent.isPartialResponse)
                {
                return DeepLinkV2Result.WAITING_FOR_DATA;
                }

            List<ContractType> contracts = contractsEvent.contractsList;

            // Requires a postpaid contract-partner contract; other contract mixes give FAILED.
            if (!ContractUtil.containsPostpaidContractPartner(contracts))
                {
                return DeepLinkV2Result.FAILED;
                }

            EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_RENEWAL));
            return DeepLinkV2Result.SUCCESS;
            }
        },
    video_ident ()
        {
        @Override
        public MaintenanceMode[] checkForMaintenance()
            {
            // Reports only VIDEOIDENT, without the GENERAL mode that every other non-empty list in
            // this enum includes.
            MaintenanceMode[] modes =
                    {
                    MaintenanceMode.VIDEOIDENT,
                    };
            
            return modes;
            }
        
        @Override
        public DeepLinkV2Result execute()
            {
            // Uses a menu item reserved for deep-link entry and makes no login check.
            EventBus.getDefault().post(new LaunchMoreMenuItemEvent(MoreMenuItem.VIDEO_IDENT_FROM_DEEPLINK));

            return DeepLinkV2Result.SUCCESS;
            }
        },
    wecare          ()
                    {
                    @Override
                    public DeepLinkV2Result execute()
                        {
                        // Launched with the boolean flag set to true; no login check is made.
                        EventBus.getDefault().post(new LaunchFragmentEvent(WeCareLandingFragment.newInstance(), true));
                        
                        return DeepLinkV2Result.SUCCESS;
                        }
                    };

    //////////////////////////////////////////////////////////////////

    public Map<String, String> params = new HashMap<String, String>();

    /**
     * Default for targets that do not override execute, which here is only error.
     */
    public DeepLinkV2Result execute()
        {
        return DeepLinkV2Result.FAILED;
        }

    /**
     * The empty array means no maintenance mode applies. rechnungen also returns it when the
     * "noMaintenanceCheck" key is present.
     */
    public MaintenanceMode[] checkForMaintenance()
        {
        return new MaintenanceMode[0];
        }
    
    /**
     * Hook with no default action; start is the only constant that overrides it.
     */
    public void initialize()
        {
        // can be overwritten
        }
    
    /**
     * Defaults to true. Nine constants override it with false: einstellungen, hilfe,
     * internet_zuhause, impressum, meine_services, speedtest, start, verbrauch and vertraege.
     */
    public boolean needsNetwork()
        {
        return true;
        }
    }
