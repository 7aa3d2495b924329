/*
 * Maps layout resource ids and root view tags to the binding classes that wrap inflated views for
 * the app's data-bound layouts. A static table turns an R.layout id into a private index from 1 to
 * 184. getDataBinder switches on that index, checks the root view's tag string and constructs the
 * matching BindingImpl, choosing a screen-size variant where a layout exists in two folders.
 * getLayoutId goes the other way, from a tag string back to the R.layout id, through a second
 * table that loads on first use, and convertBrIdToString turns a binding variable index into its
 * name through a third. All tables are filled once in static initializers and are only read
 * afterwards.
 */
package de.meldalio.android.customercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.databinding.AMessageBindingImpl;
import de.meldalio.android.customercenter.databinding.ActivityWebBrowserBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataChangeResultFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataContractsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataContractsListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataExistingBankInfosFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataExistingBankInfosListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataInfoFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataNewBankinfoFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BankdataSummaryFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.BannerNotificationBindingImpl;
import de.meldalio.android.customercenter.databinding.BannerNotificationListBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardAddNewContractBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardAddNewContractBindingSw441dpImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardBindingSw441dpImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardBusinessPartnerSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardCtaSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardHeaderSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardHintSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardLinkSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardLogoutInfoSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardPrimarySectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionCardSimInfoSectionBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionLoginCardBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionMarketingCardBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionMarketingCardBindingSw441dpImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionSmallWarningCardBindingImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionSmallWarningCardBindingSw441dpImpl;
import de.meldalio.android.customercenter.databinding.ConsumptionWarningCardBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactAcquireContractFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactAcquireContractListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactAcquirePhonenumberFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactAcquireRelevantnumberFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactActivityBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactActivityBindingLargeImpl;
import de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactActivityHeadBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactCallBackFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactCallInFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactTextchatChatItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactTextchatFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContactVideochatUsernameBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractDetailEntryBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractDetailFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractDetailHeaderBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractNameItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractNameSettingsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ContractsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.CurrentCostFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.DatasnackFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.DiasFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBindingImpl;
import de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBindingLargePortImpl;
import de.meldalio.android.customercenter.databinding.FragmentDslMenuBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentDslMenuBindingSw504dpImpl;
import de.meldalio.android.customercenter.databinding.FragmentFinalConfigurationBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentLandingpageBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentMagentaTvBoxBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterCabelingBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterHomenetworkBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterSearchBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterSetupBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterUiBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterUpdateBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentRouterUpdateFunctionBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentScanQrCodeBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentSpeedHomeWifiBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentTroubleshootingMenuBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentVideoidentWelcomeBindingImpl;
import de.meldalio.android.customercenter.databinding.FragmentWlanFlowBindingImpl;
import de.meldalio.android.customercenter.databinding.GuidedTourActivityBindingImpl;
import de.meldalio.android.customercenter.databinding.GuidedTourActivityBindingLargeImpl;
import de.meldalio.android.customercenter.databinding.GuidedTourActivityCloseDialogBindingImpl;
import de.meldalio.android.customercenter.databinding.GuidedTourPageBindingImpl;
import de.meldalio.android.customercenter.databinding.HelpUpdateStatusBindingImpl;
import de.meldalio.android.customercenter.databinding.InfoflashCategoryItemBindingImpl;
import de.meldalio.android.customercenter.databinding.InfoflashSettingsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceDetailsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceDropdownExpandedBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceDropdownItemBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceDropdownTopItemBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewAreaBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewDocumentsBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewItemBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusCardBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusDebitingFailedBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusInProcessBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsBalancedBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsErrorBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsLoadingBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsNegativeBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsPositiveBindingImpl;
import de.meldalio.android.customercenter.databinding.InvoiceTransactionsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.KekRequestFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.LegalInformationFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.LicensesFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.LoginActivityBindingImpl;
import de.meldalio.android.customercenter.databinding.LoginActivityTransparentBindingImpl;
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.LoginMoreInformationFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityCloseDialogBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityContentBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityDialogWindowBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityGeneralMaintenanceBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityHeadMenuBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityLoadingScreenBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityRankingPromotionWindowBindingImpl;
import de.meldalio.android.customercenter.databinding.MainActivityTabbarBindingImpl;
import de.meldalio.android.customercenter.databinding.MarketingCardPageBindingImpl;
import de.meldalio.android.customercenter.databinding.MoreMenuItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OfferColumnsBindingImpl;
import de.meldalio.android.customercenter.databinding.OfferItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OfferItemDesignBindingImpl;
import de.meldalio.android.customercenter.databinding.OffersFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.OptinFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.OptinSettingsSavedFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsContractListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsDeliveryListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsMobileOrderTarifListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsOptionListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsOrderPositionsListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsPositionListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersDetailsTarifListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersOverviewFiltersBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersOverviewFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersOverviewListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.OrdersOverviewProgressBindingImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentAvailableBindingImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentFailureBindingImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentInfoTextBindingImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentInfoTextBindingLargeImpl;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentSuccessBindingImpl;
import de.meldalio.android.customercenter.databinding.PassListFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PermissionRequestActivityBindingImpl;
import de.meldalio.android.customercenter.databinding.PermissionRequestHeadMenuBindingImpl;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquirePictureFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquireSessionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PhotoHelpLiveSessionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PhotoHelpPolicyFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PrepaidInsufficientFundsDialogBindingImpl;
import de.meldalio.android.customercenter.databinding.PrivacyInformationFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PrivacySettingsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBindingImpl;
import de.meldalio.android.customercenter.databinding.RecommendationsErrorBindingImpl;
import de.meldalio.android.customercenter.databinding.RouterHeadMenuBindingImpl;
import de.meldalio.android.customercenter.databinding.RouterHintLayoutBindingImpl;
import de.meldalio.android.customercenter.databinding.RouterNormalLayoutBindingImpl;
import de.meldalio.android.customercenter.databinding.ScreenshotSettingsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SelectDeviceFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SettingsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SettingsItemBindingImpl;
import de.meldalio.android.customercenter.databinding.SetupListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopFragmentBindingLargeImpl;
import de.meldalio.android.customercenter.databinding.ShopHeroListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopSectionItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopTableFieldBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopTableRowBindingImpl;
import de.meldalio.android.customercenter.databinding.ShopTableRowBindingLargeImpl;
import de.meldalio.android.customercenter.databinding.SpeedmeterFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestErrorFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestMeasuringFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestRecentsFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestRecentsListItemBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestResultFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.SplashScreenLayoutBindingImpl;
import de.meldalio.android.customercenter.databinding.TabbarMoreFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewDslMenuItemBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewDslMenuItemBindingSw504dpImpl;
import de.meldalio.android.customercenter.databinding.ViewListItemPassBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewListItemPassGroupBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewRouterProgressBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewRouterSetupStatusBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewSetupButtonsBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewSpeedHomeWifiStatusBindingImpl;
import de.meldalio.android.customercenter.databinding.ViewVoucherSelectNumberItemBindingImpl;
import de.meldalio.android.customercenter.databinding.VoucherRechargeFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.VoucherRechargeInformationFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.VoucherRechargeNumberSelectionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.VoucherRechargeSelectionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.WecareInfoFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.WecareLandingFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.WecarePagerFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.WecareSelectionFragmentBindingImpl;
import de.meldalio.android.customercenter.databinding.WecareSelectionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no instance fields, so every instance
 * answers the same way. All answers come from the static tables below. collectDependencies returns
 * one further mapper from the data binding library's base adapters package alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this mapper". An index of 0 would make the first
   * layout indistinguishable from an unknown one, and its case could never be reached.
   */
  private static final int LAYOUT_AMESSAGE = 1;

  /**
   * The indexes run consecutively in alphabetical order of the layout file names, from 1 to 184.
   * They are private to this class and have no numeric relation to the R.layout ids mapped onto
   * them; only the switch in getDataBinder reads them.
   */
  private static final int LAYOUT_ACTIVITYWEBBROWSER = 2;

  private static final int LAYOUT_BANKDATACHANGERESULTFRAGMENT = 3;

  private static final int LAYOUT_BANKDATACONTRACTSFRAGMENT = 4;

  private static final int LAYOUT_BANKDATACONTRACTSLISTITEM = 5;

  private static final int LAYOUT_BANKDATAEXISTINGBANKINFOSFRAGMENT = 6;

  private static final int LAYOUT_BANKDATAEXISTINGBANKINFOSLISTITEM = 7;

  private static final int LAYOUT_BANKDATAINFOFRAGMENT = 8;

  private static final int LAYOUT_BANKDATANEWBANKINFOFRAGMENT = 9;

  private static final int LAYOUT_BANKDATASUMMARYFRAGMENT = 10;

  private static final int LAYOUT_BANNERNOTIFICATION = 11;

  private static final int LAYOUT_BANNERNOTIFICATIONLIST = 12;

  /**
   * One index serves both consumption_card folders, the default one and layout-sw441dp, because
   * both files share a single R.layout id. Which binding class gets built is decided later from
   * the view tag, not from this index.
   */
  private static final int LAYOUT_CONSUMPTIONCARD = 13;

  /**
   * Like consumption_card, this layout exists in the default folder and in layout-sw441dp; index
   * 14 covers both, and the tag comparison in its case picks between
   * ConsumptionCardAddNewContractBindingImpl and the Sw441dp class.
   */
  private static final int LAYOUT_CONSUMPTIONCARDADDNEWCONTRACT = 14;

  private static final int LAYOUT_CONSUMPTIONCARDBUSINESSPARTNERSECTION = 15;

  private static final int LAYOUT_CONSUMPTIONCARDCTASECTION = 16;

  private static final int LAYOUT_CONSUMPTIONCARDHEADERSECTION = 17;

  private static final int LAYOUT_CONSUMPTIONCARDHINTSECTION = 18;

  private static final int LAYOUT_CONSUMPTIONCARDLINKSECTION = 19;

  private static final int LAYOUT_CONSUMPTIONCARDLOGOUTINFOSECTION = 20;

  private static final int LAYOUT_CONSUMPTIONCARDPRIMARYSECTION = 21;

  private static final int LAYOUT_CONSUMPTIONCARDSECONDARYSECTION = 22;

  private static final int LAYOUT_CONSUMPTIONCARDSIMINFOSECTION = 23;

  private static final int LAYOUT_CONSUMPTIONFRAGMENT = 24;

  private static final int LAYOUT_CONSUMPTIONLOGINCARD = 25;

  /**
   * Index 26 stands for consumption_marketing_card in both the default and the layout-sw441dp
   * folder; the switch case for it carries two tag checks instead of one.
   */
  private static final int LAYOUT_CONSUMPTIONMARKETINGCARD = 26;

  /**
   * Two folders share index 27, the small warning card's default and sw441dp files, while the
   * neighbouring consumption_warning_card at 28 has only one folder and accepts one tag.
   */
  private static final int LAYOUT_CONSUMPTIONSMALLWARNINGCARD = 27;

  /**
   * Single-folder layout despite its sibling at 27 having an sw441dp variant; a view tagged from
   * an sw441dp folder for this layout is rejected in its case.
   */
  private static final int LAYOUT_CONSUMPTIONWARNINGCARD = 28;

  private static final int LAYOUT_CONTACTACQUIRECONTRACTFRAGMENT = 29;

  private static final int LAYOUT_CONTACTACQUIRECONTRACTLISTITEM = 30;

  private static final int LAYOUT_CONTACTACQUIREPHONENUMBERFRAGMENT = 31;

  private static final int LAYOUT_CONTACTACQUIRERELEVANTNUMBERFRAGMENT = 32;

  /**
   * Index 33 covers contact_activity in the default folder and in layout-large; the tag tells the
   * switch whether to build ContactActivityBindingImpl or ContactActivityBindingLargeImpl.
   */
  private static final int LAYOUT_CONTACTACTIVITY = 33;

  private static final int LAYOUT_CONTACTACTIVITYDIALOGWINDOW = 34;

  private static final int LAYOUT_CONTACTACTIVITYHEAD = 35;

  private static final int LAYOUT_CONTACTCALLBACKFRAGMENT = 36;

  private static final int LAYOUT_CONTACTCALLINFRAGMENT = 37;

  private static final int LAYOUT_CONTACTCHANNELSFRAGMENT = 38;

  private static final int LAYOUT_CONTACTTEXTCHATCHATITEM = 39;

  private static final int LAYOUT_CONTACTTEXTCHATFRAGMENT = 40;

  private static final int LAYOUT_CONTACTVIDEOCHATUSERNAME = 41;

  private static final int LAYOUT_CONTRACTDETAILENTRY = 42;

  private static final int LAYOUT_CONTRACTDETAILFRAGMENT = 43;

  private static final int LAYOUT_CONTRACTDETAILHEADER = 44;

  private static final int LAYOUT_CONTRACTNAMEITEM = 45;

  private static final int LAYOUT_CONTRACTNAMESETTINGSFRAGMENT = 46;

  private static final int LAYOUT_CONTRACTSFRAGMENT = 47;

  private static final int LAYOUT_CURRENTCOSTFRAGMENT = 48;

  private static final int LAYOUT_DATASNACKFRAGMENT = 49;

  private static final int LAYOUT_DIASFRAGMENT = 50;

  /**
   * Index 51 is shared by the default fluid_design_standard_include and the copy in the
   * layout-large-port folder, the only variant here qualified by both size and orientation.
   */
  private static final int LAYOUT_FLUIDDESIGNSTANDARDINCLUDE = 51;

  /**
   * fragment_dsl_menu exists in the default folder and in layout-sw504dp, a different width
   * qualifier from the sw441dp variants above; index 52 covers both.
   */
  private static final int LAYOUT_FRAGMENTDSLMENU = 52;

  private static final int LAYOUT_FRAGMENTFINALCONFIGURATION = 53;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 54;

  private static final int LAYOUT_FRAGMENTMAGENTATVBOX = 55;

  private static final int LAYOUT_FRAGMENTROUTERCABELING = 56;

  private static final int LAYOUT_FRAGMENTROUTERHOMENETWORK = 57;

  private static final int LAYOUT_FRAGMENTROUTERSEARCH = 58;

  private static final int LAYOUT_FRAGMENTROUTERSETUP = 59;

  private static final int LAYOUT_FRAGMENTROUTERUI = 60;

  private static final int LAYOUT_FRAGMENTROUTERUPDATE = 61;

  private static final int LAYOUT_FRAGMENTROUTERUPDATEFUNCTION = 62;

  private static final int LAYOUT_FRAGMENTSCANQRCODE = 63;

  private static final int LAYOUT_FRAGMENTSPEEDHOMEWIFI = 64;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTINGMENU = 65;

  private static final int LAYOUT_FRAGMENTVIDEOIDENTWELCOME = 66;

  private static final int LAYOUT_FRAGMENTWLANFLOW = 67;

  /**
   * Index 68 covers guided_tour_activity in the default folder and in layout-large.
   */
  private static final int LAYOUT_GUIDEDTOURACTIVITY = 68;

  private static final int LAYOUT_GUIDEDTOURACTIVITYCLOSEDIALOG = 69;

  private static final int LAYOUT_GUIDEDTOURPAGE = 70;

  private static final int LAYOUT_HELPUPDATESTATUS = 71;

  private static final int LAYOUT_INFOFLASHCATEGORYITEM = 72;

  private static final int LAYOUT_INFOFLASHSETTINGSFRAGMENT = 73;

  private static final int LAYOUT_INVOICEBANKBALANCEITEM = 74;

  private static final int LAYOUT_INVOICEDETAILSFRAGMENT = 75;

  private static final int LAYOUT_INVOICEDROPDOWNEXPANDED = 76;

  private static final int LAYOUT_INVOICEDROPDOWNITEM = 77;

  private static final int LAYOUT_INVOICEDROPDOWNTOPITEM = 78;

  private static final int LAYOUT_INVOICEOVERVIEWAREA = 79;

  private static final int LAYOUT_INVOICEOVERVIEWDOCUMENTS = 80;

  private static final int LAYOUT_INVOICEOVERVIEWFRAGMENT = 81;

  private static final int LAYOUT_INVOICEOVERVIEWITEM = 82;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSCARD = 83;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSDEBITINGFAILED = 84;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSINPROCESS = 85;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSISBALANCED = 86;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSISERROR = 87;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSISLOADING = 88;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSISNEGATIVE = 89;

  private static final int LAYOUT_INVOICEOVERVIEWSTATUSISPOSITIVE = 90;

  private static final int LAYOUT_INVOICETRANSACTIONSFRAGMENT = 91;

  private static final int LAYOUT_KEKREQUESTFRAGMENT = 92;

  private static final int LAYOUT_LEGALINFORMATIONFRAGMENT = 93;

  private static final int LAYOUT_LICENSESFRAGMENT = 94;

  private static final int LAYOUT_LOGINACTIVITY = 95;

  private static final int LAYOUT_LOGINACTIVITYTRANSPARENT = 96;

  private static final int LAYOUT_LOGININFOFRAGMENT = 97;

  private static final int LAYOUT_LOGINMOREINFORMATIONFRAGMENT = 98;

  private static final int LAYOUT_MAINACTIVITYCLOSEDIALOG = 99;

  private static final int LAYOUT_MAINACTIVITYCONTENT = 100;

  private static final int LAYOUT_MAINACTIVITYDIALOGWINDOW = 101;

  private static final int LAYOUT_MAINACTIVITYGENERALMAINTENANCE = 102;

  private static final int LAYOUT_MAINACTIVITYHEADMENU = 103;

  private static final int LAYOUT_MAINACTIVITYLOADINGSCREEN = 104;

  private static final int LAYOUT_MAINACTIVITYRANKINGPROMOTIONWINDOW = 105;

  private static final int LAYOUT_MAINACTIVITYTABBAR = 106;

  private static final int LAYOUT_MARKETINGCARDPAGE = 107;

  private static final int LAYOUT_MOREMENUITEM = 108;

  private static final int LAYOUT_OFFERCOLUMNS = 109;

  private static final int LAYOUT_OFFERITEM = 110;

  private static final int LAYOUT_OFFERITEMDESIGN = 111;

  private static final int LAYOUT_OFFERSFRAGMENT = 112;

  private static final int LAYOUT_OPTINFRAGMENT = 113;

  private static final int LAYOUT_OPTINSETTINGSSAVEDFRAGMENT = 114;

  private static final int LAYOUT_ORDERSDETAILSCONTRACTLISTITEM = 115;

  private static final int LAYOUT_ORDERSDETAILSDELIVERYLISTITEM = 116;

  private static final int LAYOUT_ORDERSDETAILSFRAGMENT = 117;

  private static final int LAYOUT_ORDERSDETAILSMOBILEORDERTARIFLISTITEM = 118;

  private static final int LAYOUT_ORDERSDETAILSOPTIONLISTITEM = 119;

  private static final int LAYOUT_ORDERSDETAILSORDERPOSITIONSLISTITEM = 120;

  private static final int LAYOUT_ORDERSDETAILSPOSITIONLISTITEM = 121;

  private static final int LAYOUT_ORDERSDETAILSTARIFLISTITEM = 122;

  private static final int LAYOUT_ORDERSOVERVIEWERROR = 123;

  private static final int LAYOUT_ORDERSOVERVIEWFILTERS = 124;

  private static final int LAYOUT_ORDERSOVERVIEWFRAGMENT = 125;

  private static final int LAYOUT_ORDERSOVERVIEWLISTITEM = 126;

  private static final int LAYOUT_ORDERSOVERVIEWPROGRESS = 127;

  private static final int LAYOUT_PASSDETAILFRAGMENT = 128;

  private static final int LAYOUT_PASSDETAILFRAGMENTAVAILABLE = 129;

  private static final int LAYOUT_PASSDETAILFRAGMENTFAILURE = 130;

  /**
   * Index 131 covers pass_detail_fragment_info_text in the default and layout-large folders, while
   * the other pass_detail_fragment layouts around it are single-folder.
   */
  private static final int LAYOUT_PASSDETAILFRAGMENTINFOTEXT = 131;

  private static final int LAYOUT_PASSDETAILFRAGMENTSUCCESS = 132;

  private static final int LAYOUT_PASSLISTFRAGMENT = 133;

  private static final int LAYOUT_PERMISSIONREQUESTACTIVITY = 134;

  private static final int LAYOUT_PERMISSIONREQUESTHEADMENU = 135;

  private static final int LAYOUT_PHOTOHELPACQUIREPICTUREFRAGMENT = 136;

  private static final int LAYOUT_PHOTOHELPACQUIRESESSIONFRAGMENT = 137;

  private static final int LAYOUT_PHOTOHELPLIVESESSIONFRAGMENT = 138;

  private static final int LAYOUT_PHOTOHELPPOLICYFRAGMENT = 139;

  private static final int LAYOUT_PREPAIDINSUFFICIENTFUNDSDIALOG = 140;

  private static final int LAYOUT_PRIVACYINFORMATIONFRAGMENT = 141;

  private static final int LAYOUT_PRIVACYSETTINGSFRAGMENT = 142;

  private static final int LAYOUT_PRIVACYSETTINGSOPTION = 143;

  private static final int LAYOUT_RECOMMENDATIONSERROR = 144;

  private static final int LAYOUT_ROUTERHEADMENU = 145;

  private static final int LAYOUT_ROUTERHINTLAYOUT = 146;

  private static final int LAYOUT_ROUTERNORMALLAYOUT = 147;

  private static final int LAYOUT_SCREENSHOTSETTINGSFRAGMENT = 148;

  private static final int LAYOUT_SELECTDEVICEFRAGMENT = 149;

  private static final int LAYOUT_SETTINGSFRAGMENT = 150;

  private static final int LAYOUT_SETTINGSITEM = 151;

  private static final int LAYOUT_SETUPLISTITEM = 152;

  /**
   * Index 153 covers shop_fragment in the default folder and in layout-large.
   */
  private static final int LAYOUT_SHOPFRAGMENT = 153;

  private static final int LAYOUT_SHOPHEROLISTITEM = 154;

  private static final int LAYOUT_SHOPLISTITEM = 155;

  private static final int LAYOUT_SHOPSECTIONITEM = 156;

  private static final int LAYOUT_SHOPTABLEFIELD = 157;

  /**
   * Index 158 covers shop_table_row in the default and layout-large folders; shop_table_field at
   * 157 has one folder only.
   */
  private static final int LAYOUT_SHOPTABLEROW = 158;

  private static final int LAYOUT_SPEEDMETERFRAGMENT = 159;

  private static final int LAYOUT_SPEEDTESTERRORFRAGMENT = 160;

  private static final int LAYOUT_SPEEDTESTMEASURINGFRAGMENT = 161;

  private static final int LAYOUT_SPEEDTESTRECENTSFRAGMENT = 162;

  private static final int LAYOUT_SPEEDTESTRECENTSLISTITEM = 163;

  private static final int LAYOUT_SPEEDTESTRESULTFRAGMENT = 164;

  private static final int LAYOUT_SPEEDTESTSTARTFRAGMENT = 165;

  private static final int LAYOUT_SPLASHSCREENLAYOUT = 166;

  private static final int LAYOUT_TABBARMOREFRAGMENT = 167;

  /**
   * Index 168 covers view_dsl_menu_item in the default and layout-sw504dp folders, matching the
   * two folders of fragment_dsl_menu.
   */
  private static final int LAYOUT_VIEWDSLMENUITEM = 168;

  private static final int LAYOUT_VIEWLISTITEMPASS = 169;

  private static final int LAYOUT_VIEWLISTITEMPASSGROUP = 170;

  private static final int LAYOUT_VIEWROUTERPROGRESS = 171;

  private static final int LAYOUT_VIEWROUTERSETUPSTATUS = 172;

  private static final int LAYOUT_VIEWSETUPBUTTONS = 173;

  private static final int LAYOUT_VIEWSPEEDHOMEWIFISTATUS = 174;

  private static final int LAYOUT_VIEWVOUCHERSELECTNUMBERITEM = 175;

  private static final int LAYOUT_VOUCHERRECHARGEFRAGMENT = 176;

  private static final int LAYOUT_VOUCHERRECHARGEINFORMATIONFRAGMENT = 177;

  private static final int LAYOUT_VOUCHERRECHARGENUMBERSELECTIONFRAGMENT = 178;

  private static final int LAYOUT_VOUCHERRECHARGESELECTIONFRAGMENT = 179;

  private static final int LAYOUT_WECAREINFOFRAGMENT = 180;

  private static final int LAYOUT_WECARELANDINGFRAGMENT = 181;

  private static final int LAYOUT_WECAREPAGERFRAGMENT = 182;

  private static final int LAYOUT_WECARESELECTIONFRAGMENT = 183;

  /**
   * 184 is the highest index and equals the capacity given to the lookup table below. A new layout
   * needs all four pieces to stay in step: a constant, a put in the static block, a switch case
   * with its tag literal, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WECARESELECTIONITEM = 184;

  /**
   * Keyed by R.layout id, valued by the private index above. The argument 184 is the initial
   * capacity matching the number of puts, not a limit. Keys never put here read back as 0, which
   * getDataBinder treats as unsupported.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(184);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id is put once even for layouts with two folders, since both
    // folder files of a layout share one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_message, LAYOUT_AMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_change_result_fragment, LAYOUT_BANKDATACHANGERESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_contracts_fragment, LAYOUT_BANKDATACONTRACTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_contracts_list_item, LAYOUT_BANKDATACONTRACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_existing_bank_infos_fragment, LAYOUT_BANKDATAEXISTINGBANKINFOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_existing_bank_infos_list_item, LAYOUT_BANKDATAEXISTINGBANKINFOSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_info_fragment, LAYOUT_BANKDATAINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_new_bankinfo_fragment, LAYOUT_BANKDATANEWBANKINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankdata_summary_fragment, LAYOUT_BANKDATASUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_notification, LAYOUT_BANNERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_notification_list, LAYOUT_BANNERNOTIFICATIONLIST);
    // Worked lookup: getDataBinder called with R.layout.consumption_card gets 13 from this table
    // and enters case LAYOUT_CONSUMPTIONCARD, where the tag then chooses between the sw441dp and
    // default binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card, LAYOUT_CONSUMPTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_add_new_contract, LAYOUT_CONSUMPTIONCARDADDNEWCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_business_partner_section, LAYOUT_CONSUMPTIONCARDBUSINESSPARTNERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_cta_section, LAYOUT_CONSUMPTIONCARDCTASECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_header_section, LAYOUT_CONSUMPTIONCARDHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_hint_section, LAYOUT_CONSUMPTIONCARDHINTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_link_section, LAYOUT_CONSUMPTIONCARDLINKSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_logout_info_section, LAYOUT_CONSUMPTIONCARDLOGOUTINFOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_primary_section, LAYOUT_CONSUMPTIONCARDPRIMARYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_secondary_section, LAYOUT_CONSUMPTIONCARDSECONDARYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_card_sim_info_section, LAYOUT_CONSUMPTIONCARDSIMINFOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_fragment, LAYOUT_CONSUMPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_login_card, LAYOUT_CONSUMPTIONLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_marketing_card, LAYOUT_CONSUMPTIONMARKETINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_small_warning_card, LAYOUT_CONSUMPTIONSMALLWARNINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_warning_card, LAYOUT_CONSUMPTIONWARNINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_acquire_contract_fragment, LAYOUT_CONTACTACQUIRECONTRACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_acquire_contract_list_item, LAYOUT_CONTACTACQUIRECONTRACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_acquire_phonenumber_fragment, LAYOUT_CONTACTACQUIREPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_acquire_relevantnumber_fragment, LAYOUT_CONTACTACQUIRERELEVANTNUMBERFRAGMENT);
    // The contact_activity id maps to 33 whatever folder the view was inflated from; the
    // large/default split happens only in the switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity, LAYOUT_CONTACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity_dialog_window, LAYOUT_CONTACTACTIVITYDIALOGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity_head, LAYOUT_CONTACTACTIVITYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_call_back_fragment, LAYOUT_CONTACTCALLBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_call_in_fragment, LAYOUT_CONTACTCALLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_channels_fragment, LAYOUT_CONTACTCHANNELSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_textchat_chat_item, LAYOUT_CONTACTTEXTCHATCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_textchat_fragment, LAYOUT_CONTACTTEXTCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_videochat_username, LAYOUT_CONTACTVIDEOCHATUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_detail_entry, LAYOUT_CONTRACTDETAILENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_detail_fragment, LAYOUT_CONTRACTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_detail_header, LAYOUT_CONTRACTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_name_item, LAYOUT_CONTRACTNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_name_settings_fragment, LAYOUT_CONTRACTNAMESETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contracts_fragment, LAYOUT_CONTRACTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_cost_fragment, LAYOUT_CURRENTCOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datasnack_fragment, LAYOUT_DATASNACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dias_fragment, LAYOUT_DIASFRAGMENT);
    // Maps to 51, so both the default and the layout-large-port inflation of this layout reach the
    // same switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fluid_design_standard_include, LAYOUT_FLUIDDESIGNSTANDARDINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dsl_menu, LAYOUT_FRAGMENTDSLMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_final_configuration, LAYOUT_FRAGMENTFINALCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landingpage, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magenta_tv_box, LAYOUT_FRAGMENTMAGENTATVBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_cabeling, LAYOUT_FRAGMENTROUTERCABELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_homenetwork, LAYOUT_FRAGMENTROUTERHOMENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_search, LAYOUT_FRAGMENTROUTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_setup, LAYOUT_FRAGMENTROUTERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_ui, LAYOUT_FRAGMENTROUTERUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_update, LAYOUT_FRAGMENTROUTERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_update_function, LAYOUT_FRAGMENTROUTERUPDATEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_qr_code, LAYOUT_FRAGMENTSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_home_wifi, LAYOUT_FRAGMENTSPEEDHOMEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_troubleshooting_menu, LAYOUT_FRAGMENTTROUBLESHOOTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoident_welcome, LAYOUT_FRAGMENTVIDEOIDENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wlan_flow, LAYOUT_FRAGMENTWLANFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guided_tour_activity, LAYOUT_GUIDEDTOURACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guided_tour_activity_close_dialog, LAYOUT_GUIDEDTOURACTIVITYCLOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guided_tour_page, LAYOUT_GUIDEDTOURPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_update_status, LAYOUT_HELPUPDATESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infoflash_category_item, LAYOUT_INFOFLASHCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infoflash_settings_fragment, LAYOUT_INFOFLASHSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_bank_balance_item, LAYOUT_INVOICEBANKBALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_details_fragment, LAYOUT_INVOICEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_dropdown_expanded, LAYOUT_INVOICEDROPDOWNEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_dropdown_item, LAYOUT_INVOICEDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_dropdown_top_item, LAYOUT_INVOICEDROPDOWNTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_area, LAYOUT_INVOICEOVERVIEWAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_documents, LAYOUT_INVOICEOVERVIEWDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_fragment, LAYOUT_INVOICEOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_item, LAYOUT_INVOICEOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_card, LAYOUT_INVOICEOVERVIEWSTATUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_debiting_failed, LAYOUT_INVOICEOVERVIEWSTATUSDEBITINGFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_in_process, LAYOUT_INVOICEOVERVIEWSTATUSINPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_is_balanced, LAYOUT_INVOICEOVERVIEWSTATUSISBALANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_is_error, LAYOUT_INVOICEOVERVIEWSTATUSISERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_is_loading, LAYOUT_INVOICEOVERVIEWSTATUSISLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_is_negative, LAYOUT_INVOICEOVERVIEWSTATUSISNEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_overview_status_is_positive, LAYOUT_INVOICEOVERVIEWSTATUSISPOSITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_transactions_fragment, LAYOUT_INVOICETRANSACTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kek_request_fragment, LAYOUT_KEKREQUESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_information_fragment, LAYOUT_LEGALINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.licenses_fragment, LAYOUT_LICENSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_transparent, LAYOUT_LOGINACTIVITYTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_info_fragment, LAYOUT_LOGININFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_more_information_fragment, LAYOUT_LOGINMOREINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_close_dialog, LAYOUT_MAINACTIVITYCLOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_content, LAYOUT_MAINACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_dialog_window, LAYOUT_MAINACTIVITYDIALOGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_general_maintenance, LAYOUT_MAINACTIVITYGENERALMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_head_menu, LAYOUT_MAINACTIVITYHEADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_loading_screen, LAYOUT_MAINACTIVITYLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_ranking_promotion_window, LAYOUT_MAINACTIVITYRANKINGPROMOTIONWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_tabbar, LAYOUT_MAINACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketing_card_page, LAYOUT_MARKETINGCARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_item, LAYOUT_MOREMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_columns, LAYOUT_OFFERCOLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item_design, LAYOUT_OFFERITEMDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_fragment, LAYOUT_OFFERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optin_fragment, LAYOUT_OPTINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optin_settings_saved_fragment, LAYOUT_OPTINSETTINGSSAVEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_contract_list_item, LAYOUT_ORDERSDETAILSCONTRACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_delivery_list_item, LAYOUT_ORDERSDETAILSDELIVERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_fragment, LAYOUT_ORDERSDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_mobile_order_tarif_list_item, LAYOUT_ORDERSDETAILSMOBILEORDERTARIFLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_option_list_item, LAYOUT_ORDERSDETAILSOPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_order_positions_list_item, LAYOUT_ORDERSDETAILSORDERPOSITIONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_position_list_item, LAYOUT_ORDERSDETAILSPOSITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_details_tarif_list_item, LAYOUT_ORDERSDETAILSTARIFLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_overview_error, LAYOUT_ORDERSOVERVIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_overview_filters, LAYOUT_ORDERSOVERVIEWFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_overview_fragment, LAYOUT_ORDERSOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_overview_list_item, LAYOUT_ORDERSOVERVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_overview_progress, LAYOUT_ORDERSOVERVIEWPROGRESS);
    // pass_detail_fragment and the four layouts whose names extend it are separate resources with
    // separate ids and indexes 128 to 132; the shared name prefix plays no part in the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_detail_fragment, LAYOUT_PASSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_detail_fragment_available, LAYOUT_PASSDETAILFRAGMENTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_detail_fragment_failure, LAYOUT_PASSDETAILFRAGMENTFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_detail_fragment_info_text, LAYOUT_PASSDETAILFRAGMENTINFOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_detail_fragment_success, LAYOUT_PASSDETAILFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_list_fragment, LAYOUT_PASSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_request_activity, LAYOUT_PERMISSIONREQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_request_head_menu, LAYOUT_PERMISSIONREQUESTHEADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_help_acquire_picture_fragment, LAYOUT_PHOTOHELPACQUIREPICTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_help_acquire_session_fragment, LAYOUT_PHOTOHELPACQUIRESESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_help_live_session_fragment, LAYOUT_PHOTOHELPLIVESESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_help_policy_fragment, LAYOUT_PHOTOHELPPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepaid_insufficient_funds_dialog, LAYOUT_PREPAIDINSUFFICIENTFUNDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_information_fragment, LAYOUT_PRIVACYINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_settings_fragment, LAYOUT_PRIVACYSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_settings_option, LAYOUT_PRIVACYSETTINGSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendations_error, LAYOUT_RECOMMENDATIONSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.router_head_menu, LAYOUT_ROUTERHEADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.router_hint_layout, LAYOUT_ROUTERHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.router_normal_layout, LAYOUT_ROUTERNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screenshot_settings_fragment, LAYOUT_SCREENSHOTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_device_fragment, LAYOUT_SELECTDEVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_list_item, LAYOUT_SETUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment, LAYOUT_SHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_hero_list_item, LAYOUT_SHOPHEROLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_item, LAYOUT_SHOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_section_item, LAYOUT_SHOPSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_table_field, LAYOUT_SHOPTABLEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_table_row, LAYOUT_SHOPTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedmeter_fragment, LAYOUT_SPEEDMETERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_error_fragment, LAYOUT_SPEEDTESTERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_measuring_fragment, LAYOUT_SPEEDTESTMEASURINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_recents_fragment, LAYOUT_SPEEDTESTRECENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_recents_list_item, LAYOUT_SPEEDTESTRECENTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_result_fragment, LAYOUT_SPEEDTESTRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speedtest_start_fragment, LAYOUT_SPEEDTESTSTARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_layout, LAYOUT_SPLASHSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbar_more_fragment, LAYOUT_TABBARMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dsl_menu_item, LAYOUT_VIEWDSLMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_pass, LAYOUT_VIEWLISTITEMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_pass_group, LAYOUT_VIEWLISTITEMPASSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_router_progress, LAYOUT_VIEWROUTERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_router_setup_status, LAYOUT_VIEWROUTERSETUPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_buttons, LAYOUT_VIEWSETUPBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_speed_home_wifi_status, LAYOUT_VIEWSPEEDHOMEWIFISTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_select_number_item, LAYOUT_VIEWVOUCHERSELECTNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_recharge_fragment, LAYOUT_VOUCHERRECHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_recharge_information_fragment, LAYOUT_VOUCHERRECHARGEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_recharge_number_selection_fragment, LAYOUT_VOUCHERRECHARGENUMBERSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_recharge_selection_fragment, LAYOUT_VOUCHERRECHARGESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wecare_info_fragment, LAYOUT_WECAREINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wecare_landing_fragment, LAYOUT_WECARELANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wecare_pager_fragment, LAYOUT_WECAREPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wecare_selection_fragment, LAYOUT_WECARESELECTIONFRAGMENT);
    // Last of the 184 puts. A layout id absent from this block makes getDataBinder return null for
    // it without reading the view tag at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wecare_selection_item, LAYOUT_WECARESELECTIONITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId must be one of the R.layout
   * ids put above, and the view's tag must be the exact string listed for that layout, such as
   * layout/a_message_0. An unknown id gives null, a known id with a null tag throws
   * RuntimeException, and a known id with any other tag throws IllegalArgumentException naming the
   * layout and echoing the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a layoutId never put, for example a
    // layout from another module, so this lookup itself never throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The greater-than-zero test is what sends unknown ids past the switch to the final return
    // null; it depends on every index being 1 or more.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts outside
      // this table are never inspected.
      final Object tag = view.getTag();
      // A null tag on a known layout is a hard error rather than a miss: without it there is no
      // way to tell which folder variant was inflated, so no binding class can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals on a literal, so matching is exact and
      // case-sensitive. A tag of another type, such as an Integer, never equals a string and falls
      // through to that case's throw.
      switch(localizedLayoutId) {
        // Single-folder shape: one tag check, one constructor call, one throw. The component and
        // view are handed unchanged to the binding constructor.
        case  LAYOUT_AMESSAGE: {
          // Calling equals on the literal rather than on tag means the order of operands would not
          // matter for null handling; tag is already known to be non-null at this point.
          if ("layout/a_message_0".equals(tag)) {
            return new AMessageBindingImpl(component, view);
          }
          // The message uses string concatenation, which calls the tag's toString. Example: a view
          // tagged layout/banner_notification_0 arriving with the a_message id produces "The tag
          // for a_message is invalid. Received: layout/banner_notification_0".
          throw new IllegalArgumentException("The tag for a_message is invalid. Received: " + tag);
        }
        // The tag literal holds the folder name, the layout name and the _0 suffix; a tag missing
        // any of those parts, such as activity_web_browser_0 alone, does not match.
        case  LAYOUT_ACTIVITYWEBBROWSER: {
          if ("layout/activity_web_browser_0".equals(tag)) {
            return new ActivityWebBrowserBindingImpl(component, view);
          }
          // The message names the bare layout, without folder or _0 suffix, so it reads the same
          // no matter which part of the received tag was wrong.
          throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATACHANGERESULTFRAGMENT: {
          if ("layout/bankdata_change_result_fragment_0".equals(tag)) {
            return new BankdataChangeResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_change_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATACONTRACTSFRAGMENT: {
          if ("layout/bankdata_contracts_fragment_0".equals(tag)) {
            return new BankdataContractsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_contracts_fragment is invalid. Received: " + tag);
        }
        // List item layouts follow the same path as fragment layouts; the mapper makes no
        // distinction between the two roles and only checks id and tag.
        case  LAYOUT_BANKDATACONTRACTSLISTITEM: {
          if ("layout/bankdata_contracts_list_item_0".equals(tag)) {
            return new BankdataContractsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_contracts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATAEXISTINGBANKINFOSFRAGMENT: {
          if ("layout/bankdata_existing_bank_infos_fragment_0".equals(tag)) {
            return new BankdataExistingBankInfosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_existing_bank_infos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATAEXISTINGBANKINFOSLISTITEM: {
          if ("layout/bankdata_existing_bank_infos_list_item_0".equals(tag)) {
            return new BankdataExistingBankInfosListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_existing_bank_infos_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATAINFOFRAGMENT: {
          if ("layout/bankdata_info_fragment_0".equals(tag)) {
            return new BankdataInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATANEWBANKINFOFRAGMENT: {
          if ("layout/bankdata_new_bankinfo_fragment_0".equals(tag)) {
            return new BankdataNewBankinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_new_bankinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKDATASUMMARYFRAGMENT: {
          if ("layout/bankdata_summary_fragment_0".equals(tag)) {
            return new BankdataSummaryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankdata_summary_fragment is invalid. Received: " + tag);
        }
        // Because equals is exact, a view tagged layout/banner_notification_list_0 does not match
        // here even though it starts with the same name; it throws unless it arrives under the
        // banner_notification_list id.
        case  LAYOUT_BANNERNOTIFICATION: {
          if ("layout/banner_notification_0".equals(tag)) {
            return new BannerNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_notification is invalid. Received: " + tag);
        }
        // Index 12 is separate from 11 although the names share a prefix; each layout has its own
        // id, index and literal.
        case  LAYOUT_BANNERNOTIFICATIONLIST: {
          if ("layout/banner_notification_list_0".equals(tag)) {
            return new BannerNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_notification_list is invalid. Received: " + tag);
        }
        // Two-folder shape: the sw441dp tag is tested first, then the default tag. The two
        // literals differ, so at most one can match, and the order of the checks does not change
        // the result.
        case  LAYOUT_CONSUMPTIONCARD: {
          // Same R.layout id as the default file, distinguished only by the folder part of the
          // tag.
          if ("layout-sw441dp/consumption_card_0".equals(tag)) {
            // The tag decides the class, so a view inflated from layout-sw441dp gets
            // ConsumptionCardBindingSw441dpImpl even though getDataBinder was called with the same
            // layoutId as for the default file.
            return new ConsumptionCardBindingSw441dpImpl(component, view);
          }
          // Reached only when the sw441dp comparison failed.
          if ("layout/consumption_card_0".equals(tag)) {
            return new ConsumptionCardBindingImpl(component, view);
          }
          // Thrown only if neither folder's tag matched, for example a tag from a layout-large
          // folder, which this layout does not list.
          throw new IllegalArgumentException("The tag for consumption_card is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the sw441dp one, the reverse of consumption_card;
        // with distinct literals the outcome is the same either way.
        case  LAYOUT_CONSUMPTIONCARDADDNEWCONTRACT: {
          if ("layout/consumption_card_add_new_contract_0".equals(tag)) {
            return new ConsumptionCardAddNewContractBindingImpl(component, view);
          }
          // Second accepted tag for this layout; any string other than these two reaches the throw
          // below.
          if ("layout-sw441dp/consumption_card_add_new_contract_0".equals(tag)) {
            return new ConsumptionCardAddNewContractBindingSw441dpImpl(component, view);
          }
          // One message covers both folders and shows the received tag, which is the only place
          // the failing folder name appears.
          throw new IllegalArgumentException("The tag for consumption_card_add_new_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDBUSINESSPARTNERSECTION: {
          if ("layout/consumption_card_business_partner_section_0".equals(tag)) {
            return new ConsumptionCardBusinessPartnerSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_business_partner_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDCTASECTION: {
          if ("layout/consumption_card_cta_section_0".equals(tag)) {
            return new ConsumptionCardCtaSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_cta_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDHEADERSECTION: {
          if ("layout/consumption_card_header_section_0".equals(tag)) {
            return new ConsumptionCardHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_header_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDHINTSECTION: {
          if ("layout/consumption_card_hint_section_0".equals(tag)) {
            return new ConsumptionCardHintSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_hint_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDLINKSECTION: {
          if ("layout/consumption_card_link_section_0".equals(tag)) {
            return new ConsumptionCardLinkSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_link_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDLOGOUTINFOSECTION: {
          if ("layout/consumption_card_logout_info_section_0".equals(tag)) {
            return new ConsumptionCardLogoutInfoSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_logout_info_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDPRIMARYSECTION: {
          if ("layout/consumption_card_primary_section_0".equals(tag)) {
            return new ConsumptionCardPrimarySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_primary_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDSECONDARYSECTION: {
          if ("layout/consumption_card_secondary_section_0".equals(tag)) {
            return new ConsumptionCardSecondarySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_secondary_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONCARDSIMINFOSECTION: {
          if ("layout/consumption_card_sim_info_section_0".equals(tag)) {
            return new ConsumptionCardSimInfoSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_card_sim_info_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONFRAGMENT: {
          if ("layout/consumption_fragment_0".equals(tag)) {
            return new ConsumptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONLOGINCARD: {
          if ("layout/consumption_login_card_0".equals(tag)) {
            return new ConsumptionLoginCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_login_card is invalid. Received: " + tag);
        }
        // Same two-folder pattern as consumption_card, with the sw441dp variant tested first.
        case  LAYOUT_CONSUMPTIONMARKETINGCARD: {
          if ("layout-sw441dp/consumption_marketing_card_0".equals(tag)) {
            return new ConsumptionMarketingCardBindingSw441dpImpl(component, view);
          }
          if ("layout/consumption_marketing_card_0".equals(tag)) {
            return new ConsumptionMarketingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_marketing_card is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.consumption_small_warning_card maps to 27 in the table, so this
        // case runs. A tag of layout-sw441dp/consumption_small_warning_card_0 returns the Sw441dp
        // binding at the first check, and layout/consumption_small_warning_card_0 returns the
        // plain one at the second.
        case  LAYOUT_CONSUMPTIONSMALLWARNINGCARD: {
          if ("layout-sw441dp/consumption_small_warning_card_0".equals(tag)) {
            return new ConsumptionSmallWarningCardBindingSw441dpImpl(component, view);
          }
          if ("layout/consumption_small_warning_card_0".equals(tag)) {
            return new ConsumptionSmallWarningCardBindingImpl(component, view);
          }
          // The message names only the base layout, so whoever reads the exception must look at
          // the Received part to see which folder the tag came from.
          throw new IllegalArgumentException("The tag for consumption_small_warning_card is invalid. Received: " + tag);
        }
        // Only the default folder is listed for this layout, so a tag such as
        // layout-sw441dp/consumption_warning_card_0 is rejected here even though its sibling at 27
        // accepts that folder.
        case  LAYOUT_CONSUMPTIONWARNINGCARD: {
          if ("layout/consumption_warning_card_0".equals(tag)) {
            return new ConsumptionWarningCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_warning_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACQUIRECONTRACTFRAGMENT: {
          if ("layout/contact_acquire_contract_fragment_0".equals(tag)) {
            return new ContactAcquireContractFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_acquire_contract_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACQUIRECONTRACTLISTITEM: {
          if ("layout/contact_acquire_contract_list_item_0".equals(tag)) {
            return new ContactAcquireContractListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_acquire_contract_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACQUIREPHONENUMBERFRAGMENT: {
          if ("layout/contact_acquire_phonenumber_fragment_0".equals(tag)) {
            return new ContactAcquirePhonenumberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_acquire_phonenumber_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACQUIRERELEVANTNUMBERFRAGMENT: {
          if ("layout/contact_acquire_relevantnumber_fragment_0".equals(tag)) {
            return new ContactAcquireRelevantnumberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_acquire_relevantnumber_fragment is invalid. Received: " + tag);
        }
        // The layout-large tag is tested first; a view from the large folder gets
        // ContactActivityBindingLargeImpl, and one from the default folder gets
        // ContactActivityBindingImpl.
        case  LAYOUT_CONTACTACTIVITY: {
          if ("layout-large/contact_activity_0".equals(tag)) {
            return new ContactActivityBindingLargeImpl(component, view);
          }
          if ("layout/contact_activity_0".equals(tag)) {
            return new ContactActivityBindingImpl(component, view);
          }
          // Reached for any tag other than the large and default ones, including a null-free but
          // empty string.
          throw new IllegalArgumentException("The tag for contact_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACTIVITYDIALOGWINDOW: {
          if ("layout/contact_activity_dialog_window_0".equals(tag)) {
            return new ContactActivityDialogWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity_dialog_window is invalid. Received: " + tag);
        }
        // Back to a single folder: a tag such as layout-large/contact_activity_head_0 is not
        // listed and throws, even though contact_activity itself accepts a large variant.
        case  LAYOUT_CONTACTACTIVITYHEAD: {
          if ("layout/contact_activity_head_0".equals(tag)) {
            return new ContactActivityHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity_head is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTCALLBACKFRAGMENT: {
          if ("layout/contact_call_back_fragment_0".equals(tag)) {
            return new ContactCallBackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_call_back_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTCALLINFRAGMENT: {
          if ("layout/contact_call_in_fragment_0".equals(tag)) {
            return new ContactCallInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_call_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTCHANNELSFRAGMENT: {
          if ("layout/contact_channels_fragment_0".equals(tag)) {
            return new ContactChannelsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_channels_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTTEXTCHATCHATITEM: {
          if ("layout/contact_textchat_chat_item_0".equals(tag)) {
            return new ContactTextchatChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_textchat_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTTEXTCHATFRAGMENT: {
          if ("layout/contact_textchat_fragment_0".equals(tag)) {
            return new ContactTextchatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_textchat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTVIDEOCHATUSERNAME: {
          if ("layout/contact_videochat_username_0".equals(tag)) {
            return new ContactVideochatUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_videochat_username is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTDETAILENTRY: {
          if ("layout/contract_detail_entry_0".equals(tag)) {
            return new ContractDetailEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_detail_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTDETAILFRAGMENT: {
          if ("layout/contract_detail_fragment_0".equals(tag)) {
            return new ContractDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTDETAILHEADER: {
          if ("layout/contract_detail_header_0".equals(tag)) {
            return new ContractDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTNAMEITEM: {
          if ("layout/contract_name_item_0".equals(tag)) {
            return new ContractNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_name_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTNAMESETTINGSFRAGMENT: {
          if ("layout/contract_name_settings_fragment_0".equals(tag)) {
            return new ContractNameSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_name_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTSFRAGMENT: {
          if ("layout/contracts_fragment_0".equals(tag)) {
            return new ContractsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contracts_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENTCOSTFRAGMENT: {
          if ("layout/current_cost_fragment_0".equals(tag)) {
            return new CurrentCostFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for current_cost_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DATASNACKFRAGMENT: {
          if ("layout/datasnack_fragment_0".equals(tag)) {
            return new DatasnackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for datasnack_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIASFRAGMENT: {
          if ("layout/dias_fragment_0".equals(tag)) {
            return new DiasFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dias_fragment is invalid. Received: " + tag);
        }
        // Default tag first, then the large-port one; as with the other two-folder cases, only one
        // literal can equal the tag.
        case  LAYOUT_FLUIDDESIGNSTANDARDINCLUDE: {
          if ("layout/fluid_design_standard_include_0".equals(tag)) {
            return new FluidDesignStandardIncludeBindingImpl(component, view);
          }
          // The folder part combines two qualifiers, and the comparison treats the whole tag as
          // opaque text, so only layout-large-port/fluid_design_standard_include_0 matches;
          // layout-large/fluid_design_standard_include_0 would throw.
          if ("layout-large-port/fluid_design_standard_include_0".equals(tag)) {
            return new FluidDesignStandardIncludeBindingLargePortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fluid_design_standard_include is invalid. Received: " + tag);
        }
        // The sw504dp width variant is tested first. A view from layout-sw504dp gets
        // FragmentDslMenuBindingSw504dpImpl; a default view gets FragmentDslMenuBindingImpl.
        case  LAYOUT_FRAGMENTDSLMENU: {
          if ("layout-sw504dp/fragment_dsl_menu_0".equals(tag)) {
            return new FragmentDslMenuBindingSw504dpImpl(component, view);
          }
          if ("layout/fragment_dsl_menu_0".equals(tag)) {
            return new FragmentDslMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dsl_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALCONFIGURATION: {
          if ("layout/fragment_final_configuration_0".equals(tag)) {
            return new FragmentFinalConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_final_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if ("layout/fragment_landingpage_0".equals(tag)) {
            return new FragmentLandingpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landingpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAGENTATVBOX: {
          if ("layout/fragment_magenta_tv_box_0".equals(tag)) {
            return new FragmentMagentaTvBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_magenta_tv_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERCABELING: {
          if ("layout/fragment_router_cabeling_0".equals(tag)) {
            return new FragmentRouterCabelingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_cabeling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERHOMENETWORK: {
          if ("layout/fragment_router_homenetwork_0".equals(tag)) {
            return new FragmentRouterHomenetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_homenetwork is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERSEARCH: {
          if ("layout/fragment_router_search_0".equals(tag)) {
            return new FragmentRouterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERSETUP: {
          if ("layout/fragment_router_setup_0".equals(tag)) {
            return new FragmentRouterSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_setup is invalid. Received: " + tag);
        }
        // router_ui, router_update and router_update_function are distinct layouts with indexes
        // 60, 61 and 62; a tag from one cannot satisfy another's case because equals does not
        // match prefixes.
        case  LAYOUT_FRAGMENTROUTERUI: {
          if ("layout/fragment_router_ui_0".equals(tag)) {
            return new FragmentRouterUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERUPDATE: {
          if ("layout/fragment_router_update_0".equals(tag)) {
            return new FragmentRouterUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_update is invalid. Received: " + tag);
        }
        // Example of the exact match: a view tagged layout/fragment_router_update_0 arriving with
        // this layout's id throws here, even though its name is a prefix of this one.
        case  LAYOUT_FRAGMENTROUTERUPDATEFUNCTION: {
          if ("layout/fragment_router_update_function_0".equals(tag)) {
            return new FragmentRouterUpdateFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_update_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQRCODE: {
          if ("layout/fragment_scan_qr_code_0".equals(tag)) {
            return new FragmentScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDHOMEWIFI: {
          if ("layout/fragment_speed_home_wifi_0".equals(tag)) {
            return new FragmentSpeedHomeWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_home_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTROUBLESHOOTINGMENU: {
          if ("layout/fragment_troubleshooting_menu_0".equals(tag)) {
            return new FragmentTroubleshootingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_troubleshooting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOIDENTWELCOME: {
          if ("layout/fragment_videoident_welcome_0".equals(tag)) {
            return new FragmentVideoidentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videoident_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWLANFLOW: {
          if ("layout/fragment_wlan_flow_0".equals(tag)) {
            return new FragmentWlanFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wlan_flow is invalid. Received: " + tag);
        }
        // Default tag tested before the layout-large one; the order does not matter because the
        // strings are distinct.
        case  LAYOUT_GUIDEDTOURACTIVITY: {
          if ("layout/guided_tour_activity_0".equals(tag)) {
            return new GuidedTourActivityBindingImpl(component, view);
          }
          // Large-folder views of the guided tour get their own binding class; the default class
          // is not used for them.
          if ("layout-large/guided_tour_activity_0".equals(tag)) {
            return new GuidedTourActivityBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guided_tour_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEDTOURACTIVITYCLOSEDIALOG: {
          if ("layout/guided_tour_activity_close_dialog_0".equals(tag)) {
            return new GuidedTourActivityCloseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guided_tour_activity_close_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEDTOURPAGE: {
          if ("layout/guided_tour_page_0".equals(tag)) {
            return new GuidedTourPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guided_tour_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPUPDATESTATUS: {
          if ("layout/help_update_status_0".equals(tag)) {
            return new HelpUpdateStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_update_status is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOFLASHCATEGORYITEM: {
          if ("layout/infoflash_category_item_0".equals(tag)) {
            return new InfoflashCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for infoflash_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOFLASHSETTINGSFRAGMENT: {
          if ("layout/infoflash_settings_fragment_0".equals(tag)) {
            return new InfoflashSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for infoflash_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEBANKBALANCEITEM: {
          if ("layout/invoice_bank_balance_item_0".equals(tag)) {
            return new InvoiceBankBalanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_bank_balance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDETAILSFRAGMENT: {
          if ("layout/invoice_details_fragment_0".equals(tag)) {
            return new InvoiceDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDROPDOWNEXPANDED: {
          if ("layout/invoice_dropdown_expanded_0".equals(tag)) {
            return new InvoiceDropdownExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_dropdown_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDROPDOWNITEM: {
          if ("layout/invoice_dropdown_item_0".equals(tag)) {
            return new InvoiceDropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDROPDOWNTOPITEM: {
          if ("layout/invoice_dropdown_top_item_0".equals(tag)) {
            return new InvoiceDropdownTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_dropdown_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWAREA: {
          if ("layout/invoice_overview_area_0".equals(tag)) {
            return new InvoiceOverviewAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_area is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWDOCUMENTS: {
          if ("layout/invoice_overview_documents_0".equals(tag)) {
            return new InvoiceOverviewDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWFRAGMENT: {
          if ("layout/invoice_overview_fragment_0".equals(tag)) {
            return new InvoiceOverviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_fragment is invalid. Received: " + tag);
        }
        // invoice_overview_item is index 82; the status layouts that follow, 83 to 90, each have
        // their own single-folder case.
        case  LAYOUT_INVOICEOVERVIEWITEM: {
          if ("layout/invoice_overview_item_0".equals(tag)) {
            return new InvoiceOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSCARD: {
          if ("layout/invoice_overview_status_card_0".equals(tag)) {
            return new InvoiceOverviewStatusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSDEBITINGFAILED: {
          if ("layout/invoice_overview_status_debiting_failed_0".equals(tag)) {
            return new InvoiceOverviewStatusDebitingFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_debiting_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSINPROCESS: {
          if ("layout/invoice_overview_status_in_process_0".equals(tag)) {
            return new InvoiceOverviewStatusInProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_in_process is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSISBALANCED: {
          if ("layout/invoice_overview_status_is_balanced_0".equals(tag)) {
            return new InvoiceOverviewStatusIsBalancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_is_balanced is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSISERROR: {
          if ("layout/invoice_overview_status_is_error_0".equals(tag)) {
            return new InvoiceOverviewStatusIsErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_is_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSISLOADING: {
          if ("layout/invoice_overview_status_is_loading_0".equals(tag)) {
            return new InvoiceOverviewStatusIsLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_is_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSISNEGATIVE: {
          if ("layout/invoice_overview_status_is_negative_0".equals(tag)) {
            return new InvoiceOverviewStatusIsNegativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_is_negative is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEOVERVIEWSTATUSISPOSITIVE: {
          if ("layout/invoice_overview_status_is_positive_0".equals(tag)) {
            return new InvoiceOverviewStatusIsPositiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_overview_status_is_positive is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICETRANSACTIONSFRAGMENT: {
          if ("layout/invoice_transactions_fragment_0".equals(tag)) {
            return new InvoiceTransactionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_transactions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KEKREQUESTFRAGMENT: {
          if ("layout/kek_request_fragment_0".equals(tag)) {
            return new KekRequestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kek_request_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALINFORMATIONFRAGMENT: {
          if ("layout/legal_information_fragment_0".equals(tag)) {
            return new LegalInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSESFRAGMENT: {
          if ("layout/licenses_fragment_0".equals(tag)) {
            return new LicensesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for licenses_fragment is invalid. Received: " + tag);
        }
        // login_activity and login_activity_transparent at 95 and 96 are separate layouts; a view
        // from one passed with the other's id reaches a throw.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        // The full name including the _transparent part must match; layout/login_activity_0 is not
        // accepted here.
        case  LAYOUT_LOGINACTIVITYTRANSPARENT: {
          if ("layout/login_activity_transparent_0".equals(tag)) {
            return new LoginActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININFOFRAGMENT: {
          if ("layout/login_info_fragment_0".equals(tag)) {
            return new LoginInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMOREINFORMATIONFRAGMENT: {
          if ("layout/login_more_information_fragment_0".equals(tag)) {
            return new LoginMoreInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_more_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCLOSEDIALOG: {
          if ("layout/main_activity_close_dialog_0".equals(tag)) {
            return new MainActivityCloseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_close_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCONTENT: {
          if ("layout/main_activity_content_0".equals(tag)) {
            return new MainActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYDIALOGWINDOW: {
          if ("layout/main_activity_dialog_window_0".equals(tag)) {
            return new MainActivityDialogWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_dialog_window is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGENERALMAINTENANCE: {
          if ("layout/main_activity_general_maintenance_0".equals(tag)) {
            return new MainActivityGeneralMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_general_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYHEADMENU: {
          if ("layout/main_activity_head_menu_0".equals(tag)) {
            return new MainActivityHeadMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_head_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYLOADINGSCREEN: {
          if ("layout/main_activity_loading_screen_0".equals(tag)) {
            return new MainActivityLoadingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_loading_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYRANKINGPROMOTIONWINDOW: {
          if ("layout/main_activity_ranking_promotion_window_0".equals(tag)) {
            return new MainActivityRankingPromotionWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_ranking_promotion_window is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYTABBAR: {
          if ("layout/main_activity_tabbar_0".equals(tag)) {
            return new MainActivityTabbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_tabbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETINGCARDPAGE: {
          if ("layout/marketing_card_page_0".equals(tag)) {
            return new MarketingCardPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marketing_card_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREMENUITEM: {
          if ("layout/more_menu_item_0".equals(tag)) {
            return new MoreMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCOLUMNS: {
          if ("layout/offer_columns_0".equals(tag)) {
            return new OfferColumnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_columns is invalid. Received: " + tag);
        }
        // offer_item at 110 and offer_item_design at 111 differ only by a suffix; each case
        // accepts its own literal only.
        case  LAYOUT_OFFERITEM: {
          if ("layout/offer_item_0".equals(tag)) {
            return new OfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        // A layout/offer_item_0 tag arriving with this id throws, because equals compares the
        // whole string.
        case  LAYOUT_OFFERITEMDESIGN: {
          if ("layout/offer_item_design_0".equals(tag)) {
            return new OfferItemDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item_design is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSFRAGMENT: {
          if ("layout/offers_fragment_0".equals(tag)) {
            return new OffersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTINFRAGMENT: {
          if ("layout/optin_fragment_0".equals(tag)) {
            return new OptinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for optin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTINSETTINGSSAVEDFRAGMENT: {
          if ("layout/optin_settings_saved_fragment_0".equals(tag)) {
            return new OptinSettingsSavedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for optin_settings_saved_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSCONTRACTLISTITEM: {
          if ("layout/orders_details_contract_list_item_0".equals(tag)) {
            return new OrdersDetailsContractListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_contract_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSDELIVERYLISTITEM: {
          if ("layout/orders_details_delivery_list_item_0".equals(tag)) {
            return new OrdersDetailsDeliveryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_delivery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSFRAGMENT: {
          if ("layout/orders_details_fragment_0".equals(tag)) {
            return new OrdersDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSMOBILEORDERTARIFLISTITEM: {
          if ("layout/orders_details_mobile_order_tarif_list_item_0".equals(tag)) {
            return new OrdersDetailsMobileOrderTarifListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_mobile_order_tarif_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSOPTIONLISTITEM: {
          if ("layout/orders_details_option_list_item_0".equals(tag)) {
            return new OrdersDetailsOptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_option_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSORDERPOSITIONSLISTITEM: {
          if ("layout/orders_details_order_positions_list_item_0".equals(tag)) {
            return new OrdersDetailsOrderPositionsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_order_positions_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSPOSITIONLISTITEM: {
          if ("layout/orders_details_position_list_item_0".equals(tag)) {
            return new OrdersDetailsPositionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_position_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSDETAILSTARIFLISTITEM: {
          if ("layout/orders_details_tarif_list_item_0".equals(tag)) {
            return new OrdersDetailsTarifListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_details_tarif_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSOVERVIEWERROR: {
          if ("layout/orders_overview_error_0".equals(tag)) {
            return new OrdersOverviewErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_overview_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSOVERVIEWFILTERS: {
          if ("layout/orders_overview_filters_0".equals(tag)) {
            return new OrdersOverviewFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_overview_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSOVERVIEWFRAGMENT: {
          if ("layout/orders_overview_fragment_0".equals(tag)) {
            return new OrdersOverviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_overview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSOVERVIEWLISTITEM: {
          if ("layout/orders_overview_list_item_0".equals(tag)) {
            return new OrdersOverviewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_overview_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSOVERVIEWPROGRESS: {
          if ("layout/orders_overview_progress_0".equals(tag)) {
            return new OrdersOverviewProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_overview_progress is invalid. Received: " + tag);
        }
        // Exact equality keeps this case from accepting layout/pass_detail_fragment_available_0 or
        // the other pass_detail_fragment_ tags, whose names merely begin with this layout's name.
        case  LAYOUT_PASSDETAILFRAGMENT: {
          if ("layout/pass_detail_fragment_0".equals(tag)) {
            return new PassDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_detail_fragment is invalid. Received: " + tag);
        }
        // Index 129; the tag must include the _available part of the name.
        case  LAYOUT_PASSDETAILFRAGMENTAVAILABLE: {
          if ("layout/pass_detail_fragment_available_0".equals(tag)) {
            return new PassDetailFragmentAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_detail_fragment_available is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSDETAILFRAGMENTFAILURE: {
          if ("layout/pass_detail_fragment_failure_0".equals(tag)) {
            return new PassDetailFragmentFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_detail_fragment_failure is invalid. Received: " + tag);
        }
        // Default tag tested first, then the layout-large one; pass_detail_fragment_info_text is
        // the only pass_detail layout with two folders.
        case  LAYOUT_PASSDETAILFRAGMENTINFOTEXT: {
          if ("layout/pass_detail_fragment_info_text_0".equals(tag)) {
            return new PassDetailFragmentInfoTextBindingImpl(component, view);
          }
          // Views from the large folder get PassDetailFragmentInfoTextBindingLargeImpl.
          if ("layout-large/pass_detail_fragment_info_text_0".equals(tag)) {
            return new PassDetailFragmentInfoTextBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_detail_fragment_info_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSDETAILFRAGMENTSUCCESS: {
          if ("layout/pass_detail_fragment_success_0".equals(tag)) {
            return new PassDetailFragmentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_detail_fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSLISTFRAGMENT: {
          if ("layout/pass_list_fragment_0".equals(tag)) {
            return new PassListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONREQUESTACTIVITY: {
          if ("layout/permission_request_activity_0".equals(tag)) {
            return new PermissionRequestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_request_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONREQUESTHEADMENU: {
          if ("layout/permission_request_head_menu_0".equals(tag)) {
            return new PermissionRequestHeadMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_request_head_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOHELPACQUIREPICTUREFRAGMENT: {
          if ("layout/photo_help_acquire_picture_fragment_0".equals(tag)) {
            return new PhotoHelpAcquirePictureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_help_acquire_picture_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOHELPACQUIRESESSIONFRAGMENT: {
          if ("layout/photo_help_acquire_session_fragment_0".equals(tag)) {
            return new PhotoHelpAcquireSessionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_help_acquire_session_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOHELPLIVESESSIONFRAGMENT: {
          if ("layout/photo_help_live_session_fragment_0".equals(tag)) {
            return new PhotoHelpLiveSessionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_help_live_session_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOHELPPOLICYFRAGMENT: {
          if ("layout/photo_help_policy_fragment_0".equals(tag)) {
            return new PhotoHelpPolicyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_help_policy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPAIDINSUFFICIENTFUNDSDIALOG: {
          if ("layout/prepaid_insufficient_funds_dialog_0".equals(tag)) {
            return new PrepaidInsufficientFundsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prepaid_insufficient_funds_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYINFORMATIONFRAGMENT: {
          if ("layout/privacy_information_fragment_0".equals(tag)) {
            return new PrivacyInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYSETTINGSFRAGMENT: {
          if ("layout/privacy_settings_fragment_0".equals(tag)) {
            return new PrivacySettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYSETTINGSOPTION: {
          if ("layout/privacy_settings_option_0".equals(tag)) {
            return new PrivacySettingsOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_settings_option is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONSERROR: {
          if ("layout/recommendations_error_0".equals(tag)) {
            return new RecommendationsErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendations_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTERHEADMENU: {
          if ("layout/router_head_menu_0".equals(tag)) {
            return new RouterHeadMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for router_head_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTERHINTLAYOUT: {
          if ("layout/router_hint_layout_0".equals(tag)) {
            return new RouterHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for router_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTERNORMALLAYOUT: {
          if ("layout/router_normal_layout_0".equals(tag)) {
            return new RouterNormalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for router_normal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSHOTSETTINGSFRAGMENT: {
          if ("layout/screenshot_settings_fragment_0".equals(tag)) {
            return new ScreenshotSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screenshot_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTDEVICEFRAGMENT: {
          if ("layout/select_device_fragment_0".equals(tag)) {
            return new SelectDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_device_fragment is invalid. Received: " + tag);
        }
        // settings_fragment at 150 and settings_item at 151 are distinct; each case accepts only
        // its own tag.
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEM: {
          if ("layout/settings_item_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPLISTITEM: {
          if ("layout/setup_list_item_0".equals(tag)) {
            return new SetupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_list_item is invalid. Received: " + tag);
        }
        // Large folder tested first. Trace: R.layout.shop_fragment maps to 153, and a tag of
        // layout-large/shop_fragment_0 returns ShopFragmentBindingLargeImpl at the first check.
        case  LAYOUT_SHOPFRAGMENT: {
          if ("layout-large/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingLargeImpl(component, view);
          }
          if ("layout/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHEROLISTITEM: {
          if ("layout/shop_hero_list_item_0".equals(tag)) {
            return new ShopHeroListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_hero_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTITEM: {
          if ("layout/shop_list_item_0".equals(tag)) {
            return new ShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSECTIONITEM: {
          if ("layout/shop_section_item_0".equals(tag)) {
            return new ShopSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPTABLEFIELD: {
          if ("layout/shop_table_field_0".equals(tag)) {
            return new ShopTableFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_table_field is invalid. Received: " + tag);
        }
        // Default folder tested before layout-large for shop_table_row, the reverse of
        // shop_fragment above; the result is the same for either order.
        case  LAYOUT_SHOPTABLEROW: {
          if ("layout/shop_table_row_0".equals(tag)) {
            return new ShopTableRowBindingImpl(component, view);
          }
          // Large-folder views get ShopTableRowBindingLargeImpl; shop_table_field has no such
          // variant and its case throws for a large-folder tag.
          if ("layout-large/shop_table_row_0".equals(tag)) {
            return new ShopTableRowBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDMETERFRAGMENT: {
          if ("layout/speedmeter_fragment_0".equals(tag)) {
            return new SpeedmeterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedmeter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTERRORFRAGMENT: {
          if ("layout/speedtest_error_fragment_0".equals(tag)) {
            return new SpeedtestErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_error_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTMEASURINGFRAGMENT: {
          if ("layout/speedtest_measuring_fragment_0".equals(tag)) {
            return new SpeedtestMeasuringFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_measuring_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTRECENTSFRAGMENT: {
          if ("layout/speedtest_recents_fragment_0".equals(tag)) {
            return new SpeedtestRecentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_recents_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTRECENTSLISTITEM: {
          if ("layout/speedtest_recents_list_item_0".equals(tag)) {
            return new SpeedtestRecentsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_recents_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTRESULTFRAGMENT: {
          if ("layout/speedtest_result_fragment_0".equals(tag)) {
            return new SpeedtestResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTESTSTARTFRAGMENT: {
          if ("layout/speedtest_start_fragment_0".equals(tag)) {
            return new SpeedtestStartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speedtest_start_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHSCREENLAYOUT: {
          if ("layout/splash_screen_layout_0".equals(tag)) {
            return new SplashScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABBARMOREFRAGMENT: {
          if ("layout/tabbar_more_fragment_0".equals(tag)) {
            return new TabbarMoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tabbar_more_fragment is invalid. Received: " + tag);
        }
        // Same sw504dp width qualifier as fragment_dsl_menu; the sw504dp literal is checked first.
        case  LAYOUT_VIEWDSLMENUITEM: {
          if ("layout-sw504dp/view_dsl_menu_item_0".equals(tag)) {
            return new ViewDslMenuItemBindingSw504dpImpl(component, view);
          }
          if ("layout/view_dsl_menu_item_0".equals(tag)) {
            return new ViewDslMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dsl_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMPASS: {
          if ("layout/view_list_item_pass_0".equals(tag)) {
            return new ViewListItemPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMPASSGROUP: {
          if ("layout/view_list_item_pass_group_0".equals(tag)) {
            return new ViewListItemPassGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_pass_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROUTERPROGRESS: {
          if ("layout/view_router_progress_0".equals(tag)) {
            return new ViewRouterProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_router_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROUTERSETUPSTATUS: {
          if ("layout/view_router_setup_status_0".equals(tag)) {
            return new ViewRouterSetupStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_router_setup_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETUPBUTTONS: {
          if ("layout/view_setup_buttons_0".equals(tag)) {
            return new ViewSetupButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPEEDHOMEWIFISTATUS: {
          if ("layout/view_speed_home_wifi_status_0".equals(tag)) {
            return new ViewSpeedHomeWifiStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_speed_home_wifi_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOUCHERSELECTNUMBERITEM: {
          if ("layout/view_voucher_select_number_item_0".equals(tag)) {
            return new ViewVoucherSelectNumberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voucher_select_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERRECHARGEFRAGMENT: {
          if ("layout/voucher_recharge_fragment_0".equals(tag)) {
            return new VoucherRechargeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_recharge_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERRECHARGEINFORMATIONFRAGMENT: {
          if ("layout/voucher_recharge_information_fragment_0".equals(tag)) {
            return new VoucherRechargeInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_recharge_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERRECHARGENUMBERSELECTIONFRAGMENT: {
          if ("layout/voucher_recharge_number_selection_fragment_0".equals(tag)) {
            return new VoucherRechargeNumberSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_recharge_number_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERRECHARGESELECTIONFRAGMENT: {
          if ("layout/voucher_recharge_selection_fragment_0".equals(tag)) {
            return new VoucherRechargeSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_recharge_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WECAREINFOFRAGMENT: {
          if ("layout/wecare_info_fragment_0".equals(tag)) {
            return new WecareInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wecare_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WECARELANDINGFRAGMENT: {
          if ("layout/wecare_landing_fragment_0".equals(tag)) {
            return new WecareLandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wecare_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WECAREPAGERFRAGMENT: {
          if ("layout/wecare_pager_fragment_0".equals(tag)) {
            return new WecarePagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wecare_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WECARESELECTIONFRAGMENT: {
          if ("layout/wecare_selection_fragment_0".equals(tag)) {
            return new WecareSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wecare_selection_fragment is invalid. Received: " + tag);
        }
        // Last case, index 184. Every case in the switch either returns a new binding or throws,
        // so no known index falls out of the switch.
        case  LAYOUT_WECARESELECTIONITEM: {
          if ("layout/wecare_selection_item_0".equals(tag)) {
            return new WecareSelectionItemBindingImpl(component, view);
          }
          // A tag from any other layout reaching this case, for example
          // layout/wecare_selection_fragment_0, ends here.
          throw new IllegalArgumentException("The tag for wecare_selection_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every case for
    // a known index returns or throws.
    return null;
  }

  /**
   * Used for layouts whose inflation yields several root views. A null or empty array gives null;
   * for a known layout the first view must carry a tag or a RuntimeException is thrown. With no
   * per-layout cases in this body, every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below cannot index an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-for-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining elements of the array are never examined.
      final Object tag = views[0].getTag();
      // Mirrors the single-view rule that a known layout must have a tagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown ids and, after the tag check, for known ones as well.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps a tag string to its R.layout id, or 0 when
   * the tag is null or unknown. Variant tags of one layout resolve to the same id;
   * layout-large/shop_fragment_0 and layout/shop_fragment_0 both give R.layout.shop_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before sKeys is touched means a null tag does not trigger loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and fills all
    // 196 entries; later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing, since unboxing the null that HashMap.get returns
    // for a missing key would throw NullPointerException. 0 serves as "not found" because Android
    // resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id, for example 23 gives viewModel and 30
   * gives ViewModel. Ids outside 0 to 52 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, and binary search over the sorted
    // keys finds the entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is; callers receive null for an unmapped id rather than an exception.
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new mapper instance, so callers can
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library class has the same simple name, DataBinderMapperImpl, as
    // this class; an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys. The JVM
   * runs the static block once and makes its writes visible to every thread that uses the class
   * afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 54 for the 53 entries with keys 0 to 52; SparseArray keeps its keys sorted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      // Keys are dense from 0 to 52 with no gaps, so any id in that range finds a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "settingsServicesId");
      // Names are case-sensitive and kept as written, so capitalised and lower-case spellings of
      // one word are separate entries with separate ids.
      sKeys.put(2, "Name");
      sKeys.put(3, "IconResourceId");
      sKeys.put(4, "contactAcquirePhoneNumberViewModel");
      sKeys.put(5, "ItemViewModel");
      sKeys.put(6, "text");
      sKeys.put(7, "contactVideoChatUsernameViewModel");
      sKeys.put(8, "contactActivityViewModel");
      sKeys.put(9, "contactCallInViewModel");
      sKeys.put(10, "ErrorMessageHeadline");
      sKeys.put(11, "drawable");
      sKeys.put(12, "ShowLayout");
      sKeys.put(13, "visibility");
      // viewmodel at 14 is distinct from viewModel at 23 and ViewModel at 30; three spellings,
      // three ids.
      sKeys.put(14, "viewmodel");
      sKeys.put(15, "contactCallBackViewModel");
      sKeys.put(16, "contract");
      sKeys.put(17, "contactChannelsViewModel");
      sKeys.put(18, "ErrorMessageSubline");
      sKeys.put(19, "Subtitle");
      // subtitle at 20 and Subtitle at 19 are separate variables with separate ids.
      sKeys.put(20, "subtitle");
      sKeys.put(21, "showMore");
      sKeys.put(22, "Value");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "ItemModel1");
      sKeys.put(25, "ItemModel2");
      sKeys.put(26, "eventHandler");
      // EventHandler at 27 and eventHandler at 26 differ only in the first letter and are separate
      // ids.
      sKeys.put(27, "EventHandler");
      sKeys.put(28, "showBadge");
      sKeys.put(29, "HeaderText");
      sKeys.put(30, "ViewModel");
      sKeys.put(31, "title");
      sKeys.put(32, "dslServicesId");
      sKeys.put(33, "CopyText");
      sKeys.put(34, "IconResourceUrl");
      sKeys.put(35, "detailsText");
      sKeys.put(36, "InvoiceOverviewItemViewModel");
      // itemViewModel at 37 and ItemViewModel at 5 are separate entries.
      sKeys.put(37, "itemViewModel");
      sKeys.put(38, "headline");
      // value at 39 and Value at 22 are separate entries.
      sKeys.put(39, "value");
      sKeys.put(40, "moreMenuItem");
      sKeys.put(41, "ItemModel");
      sKeys.put(42, "ApplicationButtonText");
      sKeys.put(43, "ViewModelItemList");
      sKeys.put(44, "ClickEventHandler");
      sKeys.put(45, "ActionButtonText");
      // Title at 46 and title at 31 are separate entries.
      sKeys.put(46, "Title");
      sKeys.put(47, "contactAcquireContractViewModel");
      sKeys.put(48, "itemClickListener");
      sKeys.put(49, "ClickHandler");
      sKeys.put(50, "contactTextchatViewModel");
      sKeys.put(51, "category");
      // Highest key, 52; the initial capacity of 54 leaves room beyond the 53 entries.
      sKeys.put(52, "contactAcquireRelevantNumberViewModel");
    }
  }

  /**
   * Holder for the tag-to-id map read by getLayoutId, filled on first use. It holds 196 tags: one
   * per layout plus one extra for each of the 12 layouts with a second folder, 184 + 12.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 196 is the initial capacity and equals the number of puts; a HashMap still grows past its
     * initial capacity by its load factor, so the number affects sizing only, not what can be
     * stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(196);

    static {
      // Keys must match the literals in getDataBinder character for character; a tag present in
      // one place and spelled differently in the other would be known to one method and rejected
      // by the other.
      sKeys.put("layout/a_message_0", R.layout.a_message);
      sKeys.put("layout/activity_web_browser_0", R.layout.activity_web_browser);
      sKeys.put("layout/bankdata_change_result_fragment_0", R.layout.bankdata_change_result_fragment);
      sKeys.put("layout/bankdata_contracts_fragment_0", R.layout.bankdata_contracts_fragment);
      sKeys.put("layout/bankdata_contracts_list_item_0", R.layout.bankdata_contracts_list_item);
      sKeys.put("layout/bankdata_existing_bank_infos_fragment_0", R.layout.bankdata_existing_bank_infos_fragment);
      sKeys.put("layout/bankdata_existing_bank_infos_list_item_0", R.layout.bankdata_existing_bank_infos_list_item);
      sKeys.put("layout/bankdata_info_fragment_0", R.layout.bankdata_info_fragment);
      sKeys.put("layout/bankdata_new_bankinfo_fragment_0", R.layout.bankdata_new_bankinfo_fragment);
      sKeys.put("layout/bankdata_summary_fragment_0", R.layout.bankdata_summary_fragment);
      sKeys.put("layout/banner_notification_0", R.layout.banner_notification);
      sKeys.put("layout/banner_notification_list_0", R.layout.banner_notification_list);
      // Two tags, one id: getLayoutId cannot tell the sw441dp and default consumption_card apart,
      // whereas getDataBinder can, because it compares the tag itself.
      sKeys.put("layout-sw441dp/consumption_card_0", R.layout.consumption_card);
      sKeys.put("layout/consumption_card_0", R.layout.consumption_card);
      sKeys.put("layout/consumption_card_add_new_contract_0", R.layout.consumption_card_add_new_contract);
      sKeys.put("layout-sw441dp/consumption_card_add_new_contract_0", R.layout.consumption_card_add_new_contract);
      sKeys.put("layout/consumption_card_business_partner_section_0", R.layout.consumption_card_business_partner_section);
      sKeys.put("layout/consumption_card_cta_section_0", R.layout.consumption_card_cta_section);
      sKeys.put("layout/consumption_card_header_section_0", R.layout.consumption_card_header_section);
      sKeys.put("layout/consumption_card_hint_section_0", R.layout.consumption_card_hint_section);
      sKeys.put("layout/consumption_card_link_section_0", R.layout.consumption_card_link_section);
      sKeys.put("layout/consumption_card_logout_info_section_0", R.layout.consumption_card_logout_info_section);
      sKeys.put("layout/consumption_card_primary_section_0", R.layout.consumption_card_primary_section);
      sKeys.put("layout/consumption_card_secondary_section_0", R.layout.consumption_card_secondary_section);
      sKeys.put("layout/consumption_card_sim_info_section_0", R.layout.consumption_card_sim_info_section);
      sKeys.put("layout/consumption_fragment_0", R.layout.consumption_fragment);
      sKeys.put("layout/consumption_login_card_0", R.layout.consumption_login_card);
      sKeys.put("layout-sw441dp/consumption_marketing_card_0", R.layout.consumption_marketing_card);
      sKeys.put("layout/consumption_marketing_card_0", R.layout.consumption_marketing_card);
      sKeys.put("layout-sw441dp/consumption_small_warning_card_0", R.layout.consumption_small_warning_card);
      sKeys.put("layout/consumption_small_warning_card_0", R.layout.consumption_small_warning_card);
      sKeys.put("layout/consumption_warning_card_0", R.layout.consumption_warning_card);
      sKeys.put("layout/contact_acquire_contract_fragment_0", R.layout.contact_acquire_contract_fragment);
      sKeys.put("layout/contact_acquire_contract_list_item_0", R.layout.contact_acquire_contract_list_item);
      sKeys.put("layout/contact_acquire_phonenumber_fragment_0", R.layout.contact_acquire_phonenumber_fragment);
      sKeys.put("layout/contact_acquire_relevantnumber_fragment_0", R.layout.contact_acquire_relevantnumber_fragment);
      // The large and default contact_activity tags both resolve to R.layout.contact_activity.
      sKeys.put("layout-large/contact_activity_0", R.layout.contact_activity);
      sKeys.put("layout/contact_activity_0", R.layout.contact_activity);
      sKeys.put("layout/contact_activity_dialog_window_0", R.layout.contact_activity_dialog_window);
      sKeys.put("layout/contact_activity_head_0", R.layout.contact_activity_head);
      sKeys.put("layout/contact_call_back_fragment_0", R.layout.contact_call_back_fragment);
      sKeys.put("layout/contact_call_in_fragment_0", R.layout.contact_call_in_fragment);
      sKeys.put("layout/contact_channels_fragment_0", R.layout.contact_channels_fragment);
      sKeys.put("layout/contact_textchat_chat_item_0", R.layout.contact_textchat_chat_item);
      sKeys.put("layout/contact_textchat_fragment_0", R.layout.contact_textchat_fragment);
      sKeys.put("layout/contact_videochat_username_0", R.layout.contact_videochat_username);
      sKeys.put("layout/contract_detail_entry_0", R.layout.contract_detail_entry);
      sKeys.put("layout/contract_detail_fragment_0", R.layout.contract_detail_fragment);
      sKeys.put("layout/contract_detail_header_0", R.layout.contract_detail_header);
      sKeys.put("layout/contract_name_item_0", R.layout.contract_name_item);
      sKeys.put("layout/contract_name_settings_fragment_0", R.layout.contract_name_settings_fragment);
      sKeys.put("layout/contracts_fragment_0", R.layout.contracts_fragment);
      sKeys.put("layout/current_cost_fragment_0", R.layout.current_cost_fragment);
      sKeys.put("layout/datasnack_fragment_0", R.layout.datasnack_fragment);
      sKeys.put("layout/dias_fragment_0", R.layout.dias_fragment);
      sKeys.put("layout/fluid_design_standard_include_0", R.layout.fluid_design_standard_include);
      // The large-port tag resolves to the same id as the default tag on the line above.
      sKeys.put("layout-large-port/fluid_design_standard_include_0", R.layout.fluid_design_standard_include);
      // The sw504dp and default fragment_dsl_menu tags resolve to one id.
      sKeys.put("layout-sw504dp/fragment_dsl_menu_0", R.layout.fragment_dsl_menu);
      sKeys.put("layout/fragment_dsl_menu_0", R.layout.fragment_dsl_menu);
      sKeys.put("layout/fragment_final_configuration_0", R.layout.fragment_final_configuration);
      sKeys.put("layout/fragment_landingpage_0", R.layout.fragment_landingpage);
      sKeys.put("layout/fragment_magenta_tv_box_0", R.layout.fragment_magenta_tv_box);
      sKeys.put("layout/fragment_router_cabeling_0", R.layout.fragment_router_cabeling);
      sKeys.put("layout/fragment_router_homenetwork_0", R.layout.fragment_router_homenetwork);
      sKeys.put("layout/fragment_router_search_0", R.layout.fragment_router_search);
      sKeys.put("layout/fragment_router_setup_0", R.layout.fragment_router_setup);
      sKeys.put("layout/fragment_router_ui_0", R.layout.fragment_router_ui);
      sKeys.put("layout/fragment_router_update_0", R.layout.fragment_router_update);
      sKeys.put("layout/fragment_router_update_function_0", R.layout.fragment_router_update_function);
      sKeys.put("layout/fragment_scan_qr_code_0", R.layout.fragment_scan_qr_code);
      sKeys.put("layout/fragment_speed_home_wifi_0", R.layout.fragment_speed_home_wifi);
      sKeys.put("layout/fragment_troubleshooting_menu_0", R.layout.fragment_troubleshooting_menu);
      sKeys.put("layout/fragment_videoident_welcome_0", R.layout.fragment_videoident_welcome);
      sKeys.put("layout/fragment_wlan_flow_0", R.layout.fragment_wlan_flow);
      sKeys.put("layout/guided_tour_activity_0", R.layout.guided_tour_activity);
      // Both guided_tour_activity folders resolve to R.layout.guided_tour_activity.
      sKeys.put("layout-large/guided_tour_activity_0", R.layout.guided_tour_activity);
      sKeys.put("layout/guided_tour_activity_close_dialog_0", R.layout.guided_tour_activity_close_dialog);
      sKeys.put("layout/guided_tour_page_0", R.layout.guided_tour_page);
      sKeys.put("layout/help_update_status_0", R.layout.help_update_status);
      sKeys.put("layout/infoflash_category_item_0", R.layout.infoflash_category_item);
      sKeys.put("layout/infoflash_settings_fragment_0", R.layout.infoflash_settings_fragment);
      sKeys.put("layout/invoice_bank_balance_item_0", R.layout.invoice_bank_balance_item);
      sKeys.put("layout/invoice_details_fragment_0", R.layout.invoice_details_fragment);
      sKeys.put("layout/invoice_dropdown_expanded_0", R.layout.invoice_dropdown_expanded);
      sKeys.put("layout/invoice_dropdown_item_0", R.layout.invoice_dropdown_item);
      sKeys.put("layout/invoice_dropdown_top_item_0", R.layout.invoice_dropdown_top_item);
      sKeys.put("layout/invoice_overview_area_0", R.layout.invoice_overview_area);
      sKeys.put("layout/invoice_overview_documents_0", R.layout.invoice_overview_documents);
      sKeys.put("layout/invoice_overview_fragment_0", R.layout.invoice_overview_fragment);
      sKeys.put("layout/invoice_overview_item_0", R.layout.invoice_overview_item);
      sKeys.put("layout/invoice_overview_status_card_0", R.layout.invoice_overview_status_card);
      sKeys.put("layout/invoice_overview_status_debiting_failed_0", R.layout.invoice_overview_status_debiting_failed);
      sKeys.put("layout/invoice_overview_status_in_process_0", R.layout.invoice_overview_status_in_process);
      sKeys.put("layout/invoice_overview_status_is_balanced_0", R.layout.invoice_overview_status_is_balanced);
      sKeys.put("layout/invoice_overview_status_is_error_0", R.layout.invoice_overview_status_is_error);
      sKeys.put("layout/invoice_overview_status_is_loading_0", R.layout.invoice_overview_status_is_loading);
      sKeys.put("layout/invoice_overview_status_is_negative_0", R.layout.invoice_overview_status_is_negative);
      sKeys.put("layout/invoice_overview_status_is_positive_0", R.layout.invoice_overview_status_is_positive);
      sKeys.put("layout/invoice_transactions_fragment_0", R.layout.invoice_transactions_fragment);
      sKeys.put("layout/kek_request_fragment_0", R.layout.kek_request_fragment);
      sKeys.put("layout/legal_information_fragment_0", R.layout.legal_information_fragment);
      sKeys.put("layout/licenses_fragment_0", R.layout.licenses_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_activity_transparent_0", R.layout.login_activity_transparent);
      sKeys.put("layout/login_info_fragment_0", R.layout.login_info_fragment);
      sKeys.put("layout/login_more_information_fragment_0", R.layout.login_more_information_fragment);
      sKeys.put("layout/main_activity_close_dialog_0", R.layout.main_activity_close_dialog);
      sKeys.put("layout/main_activity_content_0", R.layout.main_activity_content);
      sKeys.put("layout/main_activity_dialog_window_0", R.layout.main_activity_dialog_window);
      sKeys.put("layout/main_activity_general_maintenance_0", R.layout.main_activity_general_maintenance);
      sKeys.put("layout/main_activity_head_menu_0", R.layout.main_activity_head_menu);
      sKeys.put("layout/main_activity_loading_screen_0", R.layout.main_activity_loading_screen);
      sKeys.put("layout/main_activity_ranking_promotion_window_0", R.layout.main_activity_ranking_promotion_window);
      sKeys.put("layout/main_activity_tabbar_0", R.layout.main_activity_tabbar);
      sKeys.put("layout/marketing_card_page_0", R.layout.marketing_card_page);
      sKeys.put("layout/more_menu_item_0", R.layout.more_menu_item);
      sKeys.put("layout/offer_columns_0", R.layout.offer_columns);
      sKeys.put("layout/offer_item_0", R.layout.offer_item);
      sKeys.put("layout/offer_item_design_0", R.layout.offer_item_design);
      sKeys.put("layout/offers_fragment_0", R.layout.offers_fragment);
      sKeys.put("layout/optin_fragment_0", R.layout.optin_fragment);
      sKeys.put("layout/optin_settings_saved_fragment_0", R.layout.optin_settings_saved_fragment);
      sKeys.put("layout/orders_details_contract_list_item_0", R.layout.orders_details_contract_list_item);
      sKeys.put("layout/orders_details_delivery_list_item_0", R.layout.orders_details_delivery_list_item);
      sKeys.put("layout/orders_details_fragment_0", R.layout.orders_details_fragment);
      sKeys.put("layout/orders_details_mobile_order_tarif_list_item_0", R.layout.orders_details_mobile_order_tarif_list_item);
      sKeys.put("layout/orders_details_option_list_item_0", R.layout.orders_details_option_list_item);
      sKeys.put("layout/orders_details_order_positions_list_item_0", R.layout.orders_details_order_positions_list_item);
      sKeys.put("layout/orders_details_position_list_item_0", R.layout.orders_details_position_list_item);
      sKeys.put("layout/orders_details_tarif_list_item_0", R.layout.orders_details_tarif_list_item);
      sKeys.put("layout/orders_overview_error_0", R.layout.orders_overview_error);
      sKeys.put("layout/orders_overview_filters_0", R.layout.orders_overview_filters);
      sKeys.put("layout/orders_overview_fragment_0", R.layout.orders_overview_fragment);
      sKeys.put("layout/orders_overview_list_item_0", R.layout.orders_overview_list_item);
      sKeys.put("layout/orders_overview_progress_0", R.layout.orders_overview_progress);
      sKeys.put("layout/pass_detail_fragment_0", R.layout.pass_detail_fragment);
      sKeys.put("layout/pass_detail_fragment_available_0", R.layout.pass_detail_fragment_available);
      sKeys.put("layout/pass_detail_fragment_failure_0", R.layout.pass_detail_fragment_failure);
      sKeys.put("layout/pass_detail_fragment_info_text_0", R.layout.pass_detail_fragment_info_text);
      // Both pass_detail_fragment_info_text folders resolve to one id.
      sKeys.put("layout-large/pass_detail_fragment_info_text_0", R.layout.pass_detail_fragment_info_text);
      sKeys.put("layout/pass_detail_fragment_success_0", R.layout.pass_detail_fragment_success);
      sKeys.put("layout/pass_list_fragment_0", R.layout.pass_list_fragment);
      sKeys.put("layout/permission_request_activity_0", R.layout.permission_request_activity);
      sKeys.put("layout/permission_request_head_menu_0", R.layout.permission_request_head_menu);
      sKeys.put("layout/photo_help_acquire_picture_fragment_0", R.layout.photo_help_acquire_picture_fragment);
      sKeys.put("layout/photo_help_acquire_session_fragment_0", R.layout.photo_help_acquire_session_fragment);
      sKeys.put("layout/photo_help_live_session_fragment_0", R.layout.photo_help_live_session_fragment);
      sKeys.put("layout/photo_help_policy_fragment_0", R.layout.photo_help_policy_fragment);
      sKeys.put("layout/prepaid_insufficient_funds_dialog_0", R.layout.prepaid_insufficient_funds_dialog);
      sKeys.put("layout/privacy_information_fragment_0", R.layout.privacy_information_fragment);
      sKeys.put("layout/privacy_settings_fragment_0", R.layout.privacy_settings_fragment);
      sKeys.put("layout/privacy_settings_option_0", R.layout.privacy_settings_option);
      sKeys.put("layout/recommendations_error_0", R.layout.recommendations_error);
      sKeys.put("layout/router_head_menu_0", R.layout.router_head_menu);
      sKeys.put("layout/router_hint_layout_0", R.layout.router_hint_layout);
      sKeys.put("layout/router_normal_layout_0", R.layout.router_normal_layout);
      sKeys.put("layout/screenshot_settings_fragment_0", R.layout.screenshot_settings_fragment);
      sKeys.put("layout/select_device_fragment_0", R.layout.select_device_fragment);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/settings_item_0", R.layout.settings_item);
      sKeys.put("layout/setup_list_item_0", R.layout.setup_list_item);
      // Both shop_fragment folders resolve to R.layout.shop_fragment.
      sKeys.put("layout-large/shop_fragment_0", R.layout.shop_fragment);
      sKeys.put("layout/shop_fragment_0", R.layout.shop_fragment);
      sKeys.put("layout/shop_hero_list_item_0", R.layout.shop_hero_list_item);
      sKeys.put("layout/shop_list_item_0", R.layout.shop_list_item);
      sKeys.put("layout/shop_section_item_0", R.layout.shop_section_item);
      sKeys.put("layout/shop_table_field_0", R.layout.shop_table_field);
      sKeys.put("layout/shop_table_row_0", R.layout.shop_table_row);
      // Both shop_table_row folders resolve to R.layout.shop_table_row.
      sKeys.put("layout-large/shop_table_row_0", R.layout.shop_table_row);
      sKeys.put("layout/speedmeter_fragment_0", R.layout.speedmeter_fragment);
      sKeys.put("layout/speedtest_error_fragment_0", R.layout.speedtest_error_fragment);
      sKeys.put("layout/speedtest_measuring_fragment_0", R.layout.speedtest_measuring_fragment);
      sKeys.put("layout/speedtest_recents_fragment_0", R.layout.speedtest_recents_fragment);
      sKeys.put("layout/speedtest_recents_list_item_0", R.layout.speedtest_recents_list_item);
      sKeys.put("layout/speedtest_result_fragment_0", R.layout.speedtest_result_fragment);
      sKeys.put("layout/speedtest_start_fragment_0", R.layout.speedtest_start_fragment);
      sKeys.put("layout/splash_screen_layout_0", R.layout.splash_screen_layout);
      sKeys.put("layout/tabbar_more_fragment_0", R.layout.tabbar_more_fragment);
      // Both view_dsl_menu_item folders resolve to one id.
      sKeys.put("layout-sw504dp/view_dsl_menu_item_0", R.layout.view_dsl_menu_item);
      sKeys.put("layout/view_dsl_menu_item_0", R.layout.view_dsl_menu_item);
      sKeys.put("layout/view_list_item_pass_0", R.layout.view_list_item_pass);
      sKeys.put("layout/view_list_item_pass_group_0", R.layout.view_list_item_pass_group);
      sKeys.put("layout/view_router_progress_0", R.layout.view_router_progress);
      sKeys.put("layout/view_router_setup_status_0", R.layout.view_router_setup_status);
      sKeys.put("layout/view_setup_buttons_0", R.layout.view_setup_buttons);
      sKeys.put("layout/view_speed_home_wifi_status_0", R.layout.view_speed_home_wifi_status);
      sKeys.put("layout/view_voucher_select_number_item_0", R.layout.view_voucher_select_number_item);
      sKeys.put("layout/voucher_recharge_fragment_0", R.layout.voucher_recharge_fragment);
      sKeys.put("layout/voucher_recharge_information_fragment_0", R.layout.voucher_recharge_information_fragment);
      sKeys.put("layout/voucher_recharge_number_selection_fragment_0", R.layout.voucher_recharge_number_selection_fragment);
      sKeys.put("layout/voucher_recharge_selection_fragment_0", R.layout.voucher_recharge_selection_fragment);
      sKeys.put("layout/wecare_info_fragment_0", R.layout.wecare_info_fragment);
      sKeys.put("layout/wecare_landing_fragment_0", R.layout.wecare_landing_fragment);
      sKeys.put("layout/wecare_pager_fragment_0", R.layout.wecare_pager_fragment);
      sKeys.put("layout/wecare_selection_fragment_0", R.layout.wecare_selection_fragment);
      // Last of the 196 entries; a tag missing here makes getLayoutId return 0 even if
      // getDataBinder accepts it.
      sKeys.put("layout/wecare_selection_item_0", R.layout.wecare_selection_item);
    }
  }
}
