// Stand-in DDS server, customer-centre part: contract details, passes, orders, call forwarding, marketing consent, voucher recharge, invoices, customer accounts and bank data, all computed from customer.json and the requests before them.
package standin.dds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Registers the customer-centre endpoints on a {@link DdsServer}. Writes change the server's data,
 * so the next read answers from it: a booked pass adds its volume to the contract's consumption
 * (and costs a prepaid contract its price), a voucher tops up the prepaid balance, a set or deleted
 * call forwarding changes the redirection status, a consent post changes the consent status, a
 * bank-data change replaces the debitor's IBAN.
 */
class CustomerCentreRoutes {

    private final DdsServer server;

    CustomerCentreRoutes(DdsServer server) {
        this.server = server;
    }

    void register() {
        put("GET contract/", r -> contractDetails(r));
        put("POST passes/", this::bookPass);
        put("GET orders", r -> orders());
        put("GET redirectionstatus", this::redirectionStatus);
        put("POST redirection", this::setRedirection);
        put("DELETE redirection", this::deleteRedirection);
        put("GET kekStatus", r -> kekStatus());
        put("POST kek", this::postKek);
        put("POST voucherRecharge", this::voucherRecharge);
        put("GET reo/invoiceOverview", r -> invoiceOverview());
        put("GET reo/invoices", this::invoicePdf);
        put("GET customerAccounts", r -> customerAccounts(null, true));
        put("GET customerAccounts/", r -> customerAccounts(r.path.substring("customerAccounts/".length()), Boolean.parseBoolean(r.params.get("archive"))));
        put("GET readBankData", r -> readBankData());
        put("GET getBankName", this::bankName);
        put("POST changeBankData", this::changeBankData);
    }

    private void put(String route, DdsServer.Route handler) {
        server.routes.put(route, server.customerOnly(handler));
    }

    private JsonObject customer() {
        return server.data().getAsJsonObject("customer");
    }

    private DdsServer.Reply ok(JsonObject body) {
        return server.ok(body);
    }

    private DdsServer.Reply fail(String code, String message) {
        JsonObject body = server.error(200, code, message).body.getAsJsonObject();
        return ok(body);
    }

    private JsonObject contractById(String contractId) {
        for (JsonElement contract : customer().getAsJsonArray("contracts")) {
            if (contractId.equals(key(contract.getAsJsonObject()).get("contractId").getAsString())) {
                return contract.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject contractByPhoneNumber(String phoneNumber) {
        for (JsonElement contract : customer().getAsJsonArray("contracts")) {
            if (phoneNumber != null && phoneNumber.equals(string(contract.getAsJsonObject(), "phoneNumber"))) {
                return contract.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject key(JsonObject contract) {
        return contract.getAsJsonObject("key");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject money(double amount) {
        JsonObject money = new JsonObject();
        money.addProperty("amount", Math.round(amount * 100) / 100.0);
        money.addProperty("currency", "EUR");
        return money;
    }

    // ---- contracts

    /** contract/{contractSource}/{contractId}: the contract's basics, the holder's details, options and tariff details. */
    private DdsServer.Reply contractDetails(DdsServer.Request request) {
        String[] parts = request.path.split("/");
        JsonObject contract = parts.length == 3 ? contractById(parts[2]) : null;
        if (contract == null || !parts[1].equals(key(contract).get("contractSource").getAsString())) {
            return server.error(404, "CD01", "Der Vertrag wurde nicht gefunden.");
        }
        JsonObject basics = new JsonObject();
        basics.addProperty("contractnumber", parts[2]);
        basics.addProperty("tariffname", string(contract, "tariffName"));
        JsonObject details = customer().getAsJsonObject("address").deepCopy();
        details.addProperty("name", customer().get("name").getAsString());
        details.addProperty("customernumber", customer().get("customerNumber").getAsString());
        JsonObject debitor = debitor(string(contract, "debitor"));
        if (debitor != null) {
            details.addProperty("customeraccountnumber", string(debitor, "customerAccountNumber"));
            details.addProperty("iban", string(debitor, "iban"));
            JsonObject bank = bank(string(debitor, "iban"));
            details.addProperty("bic", bank != null ? string(bank, "bic") : "");
        }
        JsonObject result = new JsonObject();
        result.add("contractbasic", basics);
        result.add("contractdetails", details);
        result.add("tariffoptions", contract.getAsJsonArray("options").deepCopy());
        result.add("tariffdetails", contract.getAsJsonArray("tariffDetails").deepCopy());
        return ok(result);
    }

    // ---- passes

    /** A prepaid contract's funds are insufficient while its balance is below the price of every pass it offers. */
    static JsonArray withFundsState(JsonArray contracts) {
        for (JsonElement element : contracts) {
            JsonObject contract = element.getAsJsonObject();
            if (contract.has("prepaidBalance") && contract.has("passOfferListNew")) {
                double balance = contract.getAsJsonObject("prepaidBalance").getAsJsonObject("money").get("amount").getAsDouble();
                boolean insufficient = contract.getAsJsonArray("passOfferListNew").size() > 0;
                for (JsonElement offer : contract.getAsJsonArray("passOfferListNew")) {
                    insufficient &= offer.getAsJsonObject().getAsJsonObject("price").get("amount").getAsDouble() > balance;
                }
                contract.addProperty("insufficientFunds", insufficient);
            }
        }
        return contracts;
    }

    /** passes/{order|confirm|abort}: a confirmed pass or data snack adds its volume; a prepaid contract pays the pass price from its balance. */
    private DdsServer.Reply bookPass(DdsServer.Request request) {
        String operation = request.path.substring("passes/".length());
        JsonObject contract = contractByPhoneNumber(request.params.get("phoneNumber"));
        JsonObject pass = null;
        if (contract != null && contract.has("passOfferListNew")) {
            for (JsonElement offer : contract.getAsJsonArray("passOfferListNew")) {
                if (offer.getAsJsonObject().get("passCode").getAsString().equals(request.params.get("passCode"))) {
                    pass = offer.getAsJsonObject();
                }
            }
        }
        if (pass == null && contract != null && contract.has("dataSnackOfferList")) {
            // a data snack is a free pass of its volume
            for (JsonElement offer : contract.getAsJsonArray("dataSnackOfferList")) {
                JsonObject snack = offer.getAsJsonObject();
                if (snack.get("dataSnackCode").getAsString().equals(request.params.get("passCode"))) {
                    pass = new JsonObject();
                    pass.addProperty("name", "Datensnack " + snack.get("volumeFormatted").getAsString());
                    pass.addProperty("volumeMB", snack.get("volumeBytes").getAsLong() / (1024 * 1024));
                    pass.add("price", money(0));
                }
            }
        }
        if (pass == null) {
            return fail("PA01", "Dieser Pass kann für diesen Vertrag nicht gebucht werden.");
        }
        double price = pass.getAsJsonObject("price").get("amount").getAsDouble();
        JsonObject balance = contract.getAsJsonObject("prepaidBalance");
        if (balance != null && balance.getAsJsonObject("money").get("amount").getAsDouble() < price) {
            return fail("PA02", "Ihr Guthaben reicht für diesen Pass nicht aus.");
        }
        if ("confirm".equals(operation)) {
            if (balance != null) {
                double amount = balance.getAsJsonObject("money").get("amount").getAsDouble();
                balance.add("money", money(amount - price));
            }
            JsonObject consumption = new JsonObject();
            consumption.addProperty("kind", "data");
            consumption.addProperty("type", balance != null ? "mobilepreflatpass" : "mobilepostflatpass");
            consumption.addProperty("passType", "speedon");
            consumption.addProperty("displayName", pass.get("name").getAsString());
            consumption.addProperty("unit", "MB");
            consumption.addProperty("availableBudget", pass.get("volumeMB").getAsInt());
            consumption.addProperty("usedUpAmount", 0);
            contract.getAsJsonArray("consumption").add(consumption);
        }
        return ok(new JsonObject());
    }

    // ---- orders

    private DdsServer.Reply orders() {
        JsonArray orders = new JsonArray();
        for (JsonElement element : customer().getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            JsonArray related = new JsonArray();
            for (JsonElement id : order.getAsJsonArray("relatedContracts")) {
                JsonObject contract = contractById(id.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("contractId", id.getAsString());
                item.addProperty("displayPhoneNumber", string(contract, "displayPhoneNumber"));
                item.addProperty("tariffDisplayName", string(contract, "tariffName"));
                related.add(item);
            }
            order.add("relatedContracts", related);
            orders.add(order);
        }
        JsonObject result = new JsonObject();
        result.add("orders", orders);
        return ok(result);
    }

    // ---- call forwarding

    /** The fixed-line contract that holds the number (its main number or one of its numbers). */
    private JsonObject fixedLineContractOf(String phoneNumber) {
        for (JsonElement element : customer().getAsJsonArray("contracts")) {
            JsonObject contract = element.getAsJsonObject();
            if (!"fixed".equals(key(contract).get("contractSource").getAsString())) {
                continue;
            }
            if (String.valueOf(phoneNumber).equals(string(contract, "phoneNumber"))) {
                return contract;
            }
            for (JsonElement number : contract.getAsJsonArray("fixedLineNumbers")) {
                if (String.valueOf(phoneNumber).equals(string(number.getAsJsonObject(), "phoneNumber"))) {
                    return contract;
                }
            }
        }
        return null;
    }

    private JsonArray forwardsOf(String phoneNumber) {
        JsonObject redirections = customer().getAsJsonObject("redirections");
        if (!redirections.has(phoneNumber)) {
            redirections.add(phoneNumber, new JsonArray());
        }
        return redirections.getAsJsonArray(phoneNumber);
    }

    /** showredirectionTarget=false: the contract's numbers; true: the forwardings set for each of them. */
    private DdsServer.Reply redirectionStatus(DdsServer.Request request) {
        String phoneNumber = request.params.get("phoneNumber");
        JsonObject contract = fixedLineContractOf(phoneNumber);
        if (contract == null) {
            return fail("RD004", "Für diese Rufnummer ist keine Rufumleitung möglich.");
        }
        JsonObject result = new JsonObject();
        if ("true".equals(request.params.get("showredirectionTarget"))) {
            JsonArray forwards = new JsonArray();
            for (JsonElement number : contract.getAsJsonArray("fixedLineNumbers")) {
                forwards.addAll(forwardsOf(string(number.getAsJsonObject(), "phoneNumber")).deepCopy());
            }
            result.add("forwards", forwards);
        } else {
            result.add("phoneNumbers", contract.getAsJsonArray("fixedLineNumbers").deepCopy());
        }
        return ok(result);
    }

    private DdsServer.Reply setRedirection(DdsServer.Request request) {
        String phoneNumber = request.params.get("phoneNumber");
        String target = request.params.getOrDefault("target", "").replaceAll("[^0-9+]", "");
        if (fixedLineContractOf(phoneNumber) == null) {
            return fail("RD004", "Für diese Rufnummer ist keine Rufumleitung möglich.");
        }
        if (target.length() < 5 || target.equals(phoneNumber)) {
            return fail("RD001", "Bitte geben Sie eine gültige Zielrufnummer ein.");
        }
        JsonArray forwards = forwardsOf(phoneNumber);
        while (forwards.size() > 0) {
            forwards.remove(0);
        }
        JsonObject forward = new JsonObject();
        forward.addProperty("phoneNumber", phoneNumber);
        forward.addProperty("displayPhoneNumber", phoneNumber);
        forward.addProperty("primaryPhoneNumber", phoneNumber);
        forward.addProperty("source", phoneNumber);
        forward.addProperty("displaySource", phoneNumber);
        forward.addProperty("target", target);
        forward.addProperty("displayTarget", target);
        forward.addProperty("type", "unconditional");
        forward.addProperty("typeId", 0);
        forward.addProperty("mode", "custom");
        forward.addProperty("modeId", 0);
        forwards.add(forward);
        return ok(new JsonObject());
    }

    private DdsServer.Reply deleteRedirection(DdsServer.Request request) {
        String phoneNumber = request.params.get("phoneNumber");
        if (fixedLineContractOf(phoneNumber) == null) {
            return fail("RD004", "Für diese Rufnummer ist keine Rufumleitung möglich.");
        }
        JsonArray forwards = forwardsOf(phoneNumber);
        while (forwards.size() > 0) {
            forwards.remove(0);
        }
        JsonObject result = new JsonObject();
        result.add("forwards", new JsonArray());
        return ok(result);
    }

    // ---- marketing consent

    /** The consent is to be renewed while the customer has not accepted the current version. */
    private DdsServer.Reply kekStatus() {
        JsonObject kek = customer().getAsJsonObject("kek");
        JsonObject result = new JsonObject();
        result.addProperty("kekRenew", !kek.get("currentVersion").getAsString().equals(string(kek, "acceptedVersion")));
        return ok(result);
    }

    private DdsServer.Reply postKek(DdsServer.Request request) {
        JsonObject kek = customer().getAsJsonObject("kek");
        String version = request.params.get("kekVersion");
        if (version == null || version.isEmpty()) {
            return fail("KEK01", "Ihre Einwilligung konnte nicht gespeichert werden.");
        }
        kek.addProperty("acceptedVersion", version);
        return ok(new JsonObject());
    }

    // ---- voucher recharge

    /** VR01: the number is no prepaid contract of the customer; VR02: the code is unknown or used. */
    private DdsServer.Reply voucherRecharge(DdsServer.Request request) {
        JsonObject contract = contractByPhoneNumber(request.params.get("msisdn"));
        if (contract == null || !contract.has("prepaidBalance")) {
            return fail("VR01", "Für diese Rufnummer ist keine Aufladung möglich.");
        }
        JsonObject vouchers = server.data().getAsJsonObject("vouchers");
        JsonObject voucher = vouchers.getAsJsonObject(String.valueOf(request.params.get("voucherID")));
        if (voucher == null || voucher.get("used").getAsBoolean()) {
            return fail("VR02", "Der Aufladecode ist ungültig.");
        }
        voucher.addProperty("used", true);
        JsonObject balance = contract.getAsJsonObject("prepaidBalance");
        double amount = balance.getAsJsonObject("money").get("amount").getAsDouble();
        balance.add("money", money(amount + voucher.get("amount").getAsDouble()));
        return ok(new JsonObject());
    }

    // ---- invoices

    private JsonObject debitor(String debitorId) {
        for (JsonElement debitor : customer().getAsJsonArray("debitors")) {
            if (debitor.getAsJsonObject().get("debitor").getAsString().equals(debitorId)) {
                return debitor.getAsJsonObject();
            }
        }
        return null;
    }

    /** The invoice document lists, one per debitor, mobile and fixed line apart. */
    private DdsServer.Reply invoiceOverview() {
        JsonArray mobile = new JsonArray();
        JsonArray fixedLine = new JsonArray();
        for (JsonElement element : customer().getAsJsonArray("invoices")) {
            JsonObject invoices = element.getAsJsonObject();
            JsonObject debitor = debitor(invoices.get("debitor").getAsString());
            JsonObject list = new JsonObject();
            list.addProperty("bkto", debitor.get("debitor").getAsString());
            list.addProperty("bpid", customer().get("customerNumber").getAsString());
            list.addProperty("customerAccount", debitor.get("customerAccountNumber").getAsString());
            list.addProperty("isMobile", invoices.get("isMobile").getAsBoolean());
            JsonArray contracts = new JsonArray();
            for (JsonElement id : debitor.getAsJsonArray("contracts")) {
                JsonObject contract = contractById(id.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("contractId", id.getAsString());
                item.addProperty("displayPhoneNumber", string(contract, "displayPhoneNumber"));
                item.addProperty("tariffName", string(contract, "tariffName"));
                item.addProperty("mainNumber", contracts.size() == 0);
                contracts.add(item);
            }
            list.add("contract", contracts);
            list.add("reoDocumentList", invoices.getAsJsonArray("documents").deepCopy());
            (invoices.get("isMobile").getAsBoolean() ? mobile : fixedLine).add(list);
        }
        JsonObject result = new JsonObject();
        result.add("reoDocumentListMobile", mobile);
        result.add("reoDocumentListFixedLine", fixedLine);
        return ok(result);
    }

    /** reo/invoices: the PDF of the document that the query names, made from its data. */
    private DdsServer.Reply invoicePdf(DdsServer.Request request) {
        for (JsonElement element : customer().getAsJsonArray("invoices")) {
            for (JsonElement document : element.getAsJsonObject().getAsJsonArray("documents")) {
                JsonObject doc = document.getAsJsonObject();
                if (doc.get("invoiceNumber").getAsString().equals(request.params.get("invoiceNumber"))
                        && doc.get("invoiceYear").getAsString().equals(request.params.get("invoiceYear"))) {
                    String text = "Rechnung " + doc.get("invoiceNumber").getAsString() + " vom "
                            + doc.get("invoiceDate").getAsString() + ": " + doc.get("totalAmount").getAsString() + " EUR";
                    JsonObject result = new JsonObject();
                    result.addProperty("invoiceAsPdf", Base64.getEncoder().encodeToString(pdf(text)));
                    return ok(result);
                }
            }
        }
        return server.error(404, "INV04", "Das Dokument ist nicht verfügbar.");
    }

    /** A one-page PDF that shows one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 50 780 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** customerAccounts[/{contractSource}/{accountNumber}]: balance and items; archived items only with archive. */
    private DdsServer.Reply customerAccounts(String which, boolean archive) {
        JsonArray accounts = new JsonArray();
        for (JsonElement element : customer().getAsJsonArray("debitors")) {
            JsonObject debitor = element.getAsJsonObject();
            String name = debitor.get("contractSource").getAsString() + "/" + debitor.get("customerAccountNumber").getAsString();
            if (which != null && !which.equals(name)) {
                continue;
            }
            JsonObject account = new JsonObject();
            account.addProperty("customerAccountNumber", debitor.get("customerAccountNumber").getAsString());
            account.addProperty("contractSource", "mobile".equals(debitor.get("contractSource").getAsString()) ? "MF" : "FN");
            // a debitor without an IBAN pays by transfer: no direct debit
            account.addProperty("paymentMethodIBAN", debitor.get("iban").getAsString().isEmpty() ? "false" : debitor.get("iban").getAsString());
            JsonArray open = new JsonArray();
            JsonArray cleared = new JsonArray();
            JsonArray all = new JsonArray();
            double openSum = 0;
            for (JsonElement itemElement : customer().getAsJsonObject("accountItems")
                    .getAsJsonArray(debitor.get("customerAccountNumber").getAsString())) {
                JsonObject source = itemElement.getAsJsonObject();
                if (source.has("archived") && !archive) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("documentNumber", source.get("documentNumber").getAsString());
                // dates as yyyyMMdd; an item's amount from the customer's side: a charge is negative
                item.addProperty("documentDate", source.get("documentDate").getAsString().replace("-", ""));
                item.addProperty("amount", -source.get("amount").getAsDouble());
                item.addProperty("currency", source.get("currency").getAsString());
                String clearingDate = string(source, "clearingDate");
                if (clearingDate == null) {
                    openSum += source.get("amount").getAsDouble();
                    item.addProperty("openItemsText", source.get("text").getAsString());
                    open.add(item.deepCopy());
                } else {
                    item.addProperty("clearingDate", clearingDate.replace("-", ""));
                    item.addProperty("clearedItemsText", source.get("text").getAsString());
                    cleared.add(item.deepCopy());
                }
                item.addProperty("itemsText", source.get("text").getAsString());
                all.add(item);
            }
            JsonObject sum = money(openSum);
            sum.addProperty("invertedAmount", -Math.round(openSum * 100) / 100.0);
            account.add("sumOpenItems", sum);
            account.add("openItemsList", open);
            account.add("clearedItemsList", cleared);
            account.add("allItemsList", all);
            accounts.add(account);
        }
        if (which != null && accounts.size() == 0) {
            return server.error(404, "CA01", "Das Kundenkonto wurde nicht gefunden.");
        }
        JsonObject result = new JsonObject();
        result.add("customerAccountsList", accounts);
        return ok(result);
    }

    // ---- bank data

    /** One entry per debitor: its IBAN, bank and the contracts it pays for. */
    private DdsServer.Reply readBankData() {
        JsonArray bankData = new JsonArray();
        for (JsonElement element : customer().getAsJsonArray("debitors")) {
            JsonObject debitor = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("customerNumber", customer().get("customerNumber").getAsString());
            entry.addProperty("debitor", debitor.get("debitor").getAsString());
            entry.addProperty("iban", debitor.get("iban").getAsString());
            JsonObject bank = bank(debitor.get("iban").getAsString());
            entry.addProperty("bic", bank != null ? string(bank, "bic") : "");
            entry.addProperty("sepaBankName", bank != null ? string(bank, "name") : "");
            entry.addProperty("sepaKontoInhaber", debitor.get("sepaKontoInhaber").getAsString());
            entry.addProperty("futurePlannable", "mobile".equals(debitor.get("contractSource").getAsString()));
            entry.addProperty("inProcess", false);
            JsonArray contracts = new JsonArray();
            for (JsonElement id : debitor.getAsJsonArray("contracts")) {
                JsonObject contract = contractById(id.getAsString());
                JsonObject item = new JsonObject();
                JsonObject key = new JsonObject();
                key.addProperty("contractID", id.getAsString());
                key.addProperty("contractSource", key(contract).get("contractSource").getAsString());
                item.add("key", key);
                item.addProperty("contractId", id.getAsString());
                item.addProperty("phoneNumber", string(contract, "phoneNumber"));
                item.addProperty("displayPhoneNumber", string(contract, "displayPhoneNumber"));
                item.addProperty("tariffName", string(contract, "tariffName"));
                item.addProperty("isAuthorized", true);
                contracts.add(item);
            }
            entry.add("contract", contracts);
            entry.add("allContracts", contracts.deepCopy());
            bankData.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("bankData", bankData);
        return ok(result);
    }

    /** The bank of a valid German IBAN (ISO 13616 check digits), from the bank code. */
    private JsonObject bank(String iban) {
        if (!validIban(iban)) {
            return null;
        }
        JsonElement bank = server.data().getAsJsonObject("banks").get(iban.substring(4, 12));
        return bank == null ? null : bank.getAsJsonObject();
    }

    static boolean validIban(String iban) {
        if (iban == null || !iban.matches("DE[0-9]{20}")) {
            return false;
        }
        String rearranged = iban.substring(4) + "1314" + iban.substring(2, 4);
        return new BigInteger(rearranged).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private DdsServer.Reply bankName(DdsServer.Request request) {
        String iban = String.valueOf(request.params.get("iban")).replace(" ", "").toUpperCase(Locale.ROOT);
        JsonObject bank = bank(iban);
        if (bank == null) {
            return fail("CB01", "Bitte prüfen Sie die IBAN.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("bankname", string(bank, "name"));
        result.addProperty("bic", string(bank, "bic"));
        return ok(result);
    }

    /**
     * Replaces the IBAN of the debitors named (mobile and/or fixed line) with a valid one; a
     * customer with a "bankDataChangeRefusal" code is refused with that code.
     */
    private DdsServer.Reply changeBankData(DdsServer.Request request) {
        String iban = String.valueOf(request.params.get("iban")).replace(" ", "").toUpperCase(Locale.ROOT);
        if (bank(iban) == null) {
            return fail("CB01", "Die Bankverbindung konnte nicht gespeichert werden.");
        }
        if (customer().has("bankDataChangeRefusal")) {
            return fail(customer().get("bankDataChangeRefusal").getAsString(), "Die Bankverbindung konnte nicht gespeichert werden.");
        }
        int changed = 0;
        for (String name : new String[]{"debitorMobile", "debitorFixLine"}) {
            JsonObject debitor = debitor(String.valueOf(request.params.get(name)));
            if (debitor != null) {
                debitor.addProperty("iban", iban);
                String holder = request.params.get("sepaKontoInhaber");
                if (holder != null && !holder.isEmpty()) {
                    debitor.addProperty("sepaKontoInhaber", holder);
                }
                changed++;
            }
        }
        if (changed == 0) {
            return fail("CB01", "Die Bankverbindung konnte nicht gespeichert werden.");
        }
        return ok(new JsonObject());
    }
}
